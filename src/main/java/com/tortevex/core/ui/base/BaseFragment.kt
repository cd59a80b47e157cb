package com.tortevex.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.tortevex.core.R

interface OnToolbarChangeListener {
    fun onToolbarChanged(toolbar: Toolbar)
    fun onTitleChanged(title: String?)
    fun onUpEnabled()
}

open class BaseFragment : Fragment() {

    open val title: String? get() = getString(requireArguments().getInt("title"))
    open val upEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { addView(TextView(context).apply { id = R.id.toolbarTitle }) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = requireActivity() as OnToolbarChangeListener
        listener.onToolbarChanged((view as ViewGroup).getChildAt(0) as Toolbar)
        listener.onTitleChanged(title)
        if (upEnabled) listener.onUpEnabled()
    }
}
