/*
 * Shows a full-screen, transparent dialog holding the loader layout. onCreateView clears the
 * window background, drops the title bar and turns off cancelling before returning the inflated
 * layout, and onActivityCreated then stretches the window to match its parent in both dimensions.
 */
package secondaryaccount

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.resources3.LayoutIds

class LoaderDialogFragment : DialogFragment() {

    private var isSplash = false

    fun setSplash(value: Boolean) {
        isSplash = value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing the window background lets only the loader layout draw, with the screen behind
        // showing through around it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(LayoutIds.layout_loader_fragment, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        setupView(view)
        return view
    }

    fun setupView(view: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
