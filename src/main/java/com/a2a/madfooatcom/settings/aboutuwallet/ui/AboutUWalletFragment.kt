/*
 * Loads the about text through AboutViewModel and shows it in one text view. onCreate gets the
 * view model, and onViewCreated starts the load and then observes aboutResult on the view
 * lifecycle. On Success the first about entry is rendered as HTML, and on Failure the error goes
 * to mapPayError with a retry that reloads. viewModel must be assigned in onCreate before
 * onViewCreated reads it.
 */
package com.a2a.madfooatcom.settings.aboutuwallet.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ResourceIds
import app.about.repository.AboutRepository.Result as NetworkResult
import app.about.viewmodel.AboutViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import app.util.formatWith

class AboutUWalletFragment : AbstractBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about_u_wallet, container, false)
    }

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AboutViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is recreated, so a return from the back stack fetches again.
        viewModel.loadAbout()
        viewModel.aboutResult.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped without touching progress or the text.
            val result = it ?: return@Observer
            // Progress shows only for Loading; Success and Failure both hide it.
            showProgress(result == NetworkResult.Loading)
            when (result) {
                is NetworkResult.Success -> {
                    // A null or empty about list leaves the text view as it was, with no message.
                    if (!result.response.message?.body?.about.isNullOrEmpty()) {

                        // Only the first entry is used; any others are ignored.
                        val aboutLookup = result.response.message?.body?.about?.get(0)

                        // API 24 and up reads eDesc/aDesc in compact mode; older versions read
                        // the same fields in legacy mode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // eDesc acts as the pattern for formatWith, with aDesc as its
                            // argument.
                            view.findViewById<AppCompatTextView>(ResourceIds.mAboutAppCompatTextView)
                                .text = Html.fromHtml(
                                aboutLookup?.eDesc?.formatWith(aboutLookup.aDesc),
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            view.findViewById<AppCompatTextView>(ResourceIds.mAboutAppCompatTextView)
                                .text = Html.fromHtml(aboutLookup?.eDesc?.formatWith(aboutLookup.aDesc))
                        }

                    }
                }
                is NetworkResult.Failure -> mapPayError(
                    {
                        // The retry reloads, and the new result comes back through this same
                        // observer.
                        viewModel.loadAbout()
                    },
                    result.throwable
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes along with its LiveData.
        viewModel = ViewModelProviders.of(
            this,
            defaultViewModelProviderFactory
        )[AboutViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
