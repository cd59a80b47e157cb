package com.tortevex.core.ui.base

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortevex.core.R

open class CustomDialogFragment : DialogFragment() {

    open val which get() = requireArguments().getInt("which")
    open val message get() = requireArguments().getInt("message")
    private val listener get() = activity as? OnDialogInteractionListener

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.yes) { _, _ -> listener?.onDialogPositiveClick(which) }
        .setNegativeButton(R.string.no) { _, _ -> listener?.onDialogNegativeClick(which) }
        .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogCancel(which)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss(which)
    }

    interface OnDialogInteractionListener {
        fun onDialogPositiveClick(which: Int)
        fun onDialogNegativeClick(which: Int)
        fun onDialogCancel(which: Int)
        fun onDialogDismiss(which: Int)
    }
}
