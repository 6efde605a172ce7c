/*
 * Shows a four-page tutorial in a list that cannot be scrolled by touch. The user moves forward
 * with the Next button and leaves for HomeActivity through Next on the last page or through Skip.
 * handleIntent fills the pages, attaches the adapter and indicator, and wires both buttons.
 * currentPage holds the position that Next shows next. onResume installs TouchConsumer, and
 * onDestroy disposes the Skip subscription.
 */
package com.a2a.madfooatcom.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseActivity
import app.ui.tutorial.TutorialAdapter
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : BaseActivity() {

    /**
     * Holder for disposables.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds one tutorial page's data.
     */
    class TutorialPage(var imageRes: Int, var TitleTutorial: String, var DescriptionTutorial: String)

    /**
     * Array list to hold tutorial page data.
     */
    private val pages = ArrayList<TutorialPage>()

    /**
     * Position of the next page to show.
     */
    private var currentPage = 1

    /**
     * Layout ID
     */
    override fun getLayoutId() = R.layout.activity_tutorial

    /**
     * This method is used to handle intents on creation of the activity.
     * @param savedInstanceState Saved instance state.
     * @param intent Intent.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        // The Next handler compares currentPage with pages.size, so adding or removing a page here
        // shifts when Proceed appears and when the tutorial exits.
        pages.add(TutorialPage(R.drawable.tutorial1_madfooatcom, getString(R.string.transfer), getString(R.string.transfer_desc)))
        pages.add(TutorialPage(R.drawable.tutorial2_madfooatcom, getString(R.string.cash_in), getString(R.string.cash_in_desc)))
        pages.add(TutorialPage(R.drawable.tutorial3_madfooatcom, getString(R.string.cash_out), getString(R.string.cash_out_desc)))
        pages.add(TutorialPage(R.drawable.tutorial4_madfooatcom, getString(R.string.efawateercom), getString(R.string.eFAWATEERcom_desc)))

        with(mRecyclerViewTutorialActivity) {
            adapter = TutorialAdapter(this@TutorialActivity, pages)
            // The default orientation is vertical. Pages change only through scrollToPosition in
            // the Next handler.
            layoutManager = LinearLayoutManager(this@TutorialActivity)
        }

        val snapHelper = PagerSnapHelper()
        indicator.attachToRecyclerView(mRecyclerViewTutorialActivity, snapHelper)

        mNextAppCompatButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                // Worked with four pages: at currentPage 1 and 2, Next shows that page and keeps
                // Skip visible. At 3, it shows the last page, hides Skip and relabels the button
                // Proceed. At 4, the tap opens HomeActivity. currentPage never passes pages.size,
                // because that branch finishes instead of incrementing.
                if (pages.size >= currentPage) {

                    if (currentPage == pages.size) {

                        startActivity(
                            Intent(
                                this@TutorialActivity,
                                HomeActivity::class.java
                            )
                        )

                        // Finishing removes the tutorial from the back stack, so Back from
                        // HomeActivity does not return here.
                        finish()
                    } else {

                        when (currentPage) {
                            pages.size - 1 -> {

                                with(mSkipAppCompatButton) {
                                    visibility = View.GONE
                                }

                                mNextAppCompatButton.text = getString(R.string.proceed)
                            }

                            else -> with(mSkipAppCompatButton) {
                                visibility = View.VISIBLE
                            }
                        }

                        // The position is used before the increment; it starts at 1 because page 0
                        // is already showing.
                        indicator.animatePageSelected(currentPage)
                        mRecyclerViewTutorialActivity.scrollToPosition(currentPage)
                        currentPage++
                    }
                }
            }
        })

        // The subscription is held so that onDestroy can dispose it together with the activity.
        disposables.add(
                mSkipAppCompatButton.clicks().subscribe {

                    startActivity(
                        Intent(
                            this@TutorialActivity,
                            HomeActivity::class.java
                        )
                    )

                    finish()
                }
        )
    }

    /**
     * Called when the activity is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // TouchConsumer returns true for every touch, so only scrollToPosition moves the list.
        mRecyclerViewTutorialActivity.setOnTouchListener(TouchConsumer)
    }
}
