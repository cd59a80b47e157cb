/*
 * Base classes shared by the screens: an activity whose view model comes from a class its subclass
 * names, a fragment that builds its own toolbar and hands it to the host activity, and a yes/no
 * dialog that reports every outcome with an integer code. Both fragment kinds cast their activity
 * to a listener interface, so the host must implement it or the cast throws.
 */
package com.tortevex.core.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tortevex.core.R

abstract class BaseNavActivity<VM : ViewModel> : AppCompatActivity() {

    abstract val vmClazz: Class<VM>

    /**
     * Lazy, so the abstract vmClazz is read only on first use; the provider is scoped to this
     * activity.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[vmClazz] }
}

interface OnToolbarChangeListener {
    fun onToolbarChanged(toolbar: Toolbar)
    fun onTitleChanged(title: String?)
    fun onUpEnabled()
}

open class BaseFragment : Fragment() {

    /**
     * Null when there are no arguments or no "title" key, and then passed on as null.
     */
    open val title get() = arguments?.getString("title")
    open val upEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The fixed id lets code outside the fragment find the title view with findViewById.
        val toolbar = Toolbar(requireContext()).apply { addView(TextView(context).apply { id = R.id.toolbarTitle }) }
        val listener = requireActivity() as OnToolbarChangeListener
        listener.onToolbarChanged(toolbar)
        listener.onTitleChanged(title)
        if (upEnabled) listener.onUpEnabled()
        // Subclasses add their content below the toolbar, which stays at child index 0.
        return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(toolbar) }
    }
}

/**
 * The which code comes back in every callback, so one host can tell several dialogs apart; message
 * is a string resource id.
 */
abstract class CustomDialogFragment(private val which: Int, private val message: Int) : DialogFragment() {

    /**
     * A getter, so it reads the current activity at each call; it throws if there is no activity
     * or it lacks the interface.
     */
    private val listener get() = activity as OnDialogInteractionListener

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.yes) { _, _ -> listener.onDialogPositiveClick(which) }
        .setNegativeButton(R.string.no) { _, _ -> listener.onDialogNegativeClick(which) }
        .create()

    override fun onCancel(dialog: DialogInterface) = listener.onDialogCancel(which)

    /**
     * Buttons and cancel both end in a dismiss, so this callback follows each click or cancel
     * callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDialogDismiss(which)
    }

    interface OnDialogInteractionListener {
        fun onDialogPositiveClick(which: Int)
        fun onDialogNegativeClick(which: Int)
        fun onDialogCancel(which: Int)
        fun onDialogDismiss(which: Int)
    }
}
