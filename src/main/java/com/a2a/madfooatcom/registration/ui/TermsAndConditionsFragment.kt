/*
 * Shows the terms fetched by TermsViewModel and wires the agree and cancel buttons to navigation.
 * The view model is created in onCreate, and fetching starts in onViewCreated. The observer
 * toggles progress, renders the text as HTML, or disables agreeing on empty data or failure. Click
 * subscriptions share one CompositeDisposable, which is cleared with the view and disposed with
 * the fragment.
 */
package com.a2a.madfooatcom.registration.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.rx2.RegisterResponseTypes.RegisterResponseResult
import app.registration.ui.TermsAcceptClickListener
import app.registration.verifyidentity.viewmodel.TermsViewModel
import app.util.ButtonBinder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_terms_and_conditions.view.*
import app.util.ViewUtils

class TermsAndConditionsFragment : AbstractBaseFragment() {

    /**
     * Set in onCreate, before onViewCreated uses it.
     */
    lateinit var viewModel: TermsViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_terms_and_conditions, container, false
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches again on every view creation, and the result arrives through termsEvent, which
        // is observed below.
        viewModel.fetchTerms()

        // The agree click navigates to registration (type 0) and is held in disposables, so it
        // ends with the view.
        ButtonBinder.bind(
            view.mIAgreeAppCompatButton.clicks().subscribe(NavigationHandler(0, this)),
            disposables
        )

        ButtonBinder.bind(
            view.mCancelAppCompatButton.clicks().subscribe(NavigationHandler(1, this)),
            disposables
        )


        // Tied to the view's lifecycle, so callbacks stop once the view is destroyed.
        viewModel.termsEvent.observe(viewLifecycleOwner, object : Observer<RegisterResponseResult?> {
            override fun onChanged(result: RegisterResponseResult?) {
                result?.let {
                    // Progress shows only for Loading, and Success or Failure hide it before being
                    // handled.
                    showProgress(it == RegisterResponseResult.Loading)
                    when (it) {
                        is RegisterResponseResult.Success -> {
                            // Extract the values from the deserialized object
                            val terms = it.response.a2AResponse?.body?.termsCondition
                            // Null or empty terms leave the text unset and block agreeing.
                            if(terms.isNullOrEmpty()){
                                view.mIAgreeAppCompatButton.isEnabled=false
                            } else {
                                // Only the first entry is used, and aDesc may be null when it is
                                // passed to ViewUtils.format.
                                val eDesc = terms[0].eDesc
                                val aDesc = terms[0].aDesc
                                // A null eDesc gives an empty string, so the text view ends up
                                // blank.
                                val formattedText = eDesc?.let { ViewUtils.format(it, aDesc) } ?: ""

                                // On API 24 and up, the separator flags put a single line break
                                // after each listed block element, while older versions use the
                                // legacy call.
                                val termsText: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(
                                        formattedText,
                                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                    )
                                } else {
                                    Html.fromHtml(formattedText)
                                }

                                view.mTermsAppCompatTextView.text=termsText
                            }


                        }
                        is RegisterResponseResult.Failure -> {
                            // Agreeing is blocked before the shared error mapping runs.
                            view.mIAgreeAppCompatButton.isEnabled=false
                            // The error handler is given this observer
                            mapPayError(TermsAcceptClickListener(this@TermsAndConditionsFragment), it.throwable)
                        }
                    }
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(TermsViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses clear rather than dispose, so the same container still accepts subscriptions when
        // the view is recreated.
        disposables.clear()
    }
}
