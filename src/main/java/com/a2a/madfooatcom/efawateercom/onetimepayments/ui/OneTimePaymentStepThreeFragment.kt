/*
 * Third step of a one-time payment, listing the service types of the enm entry passed in the
 * navigation arguments. A tap navigates to one of two destinations depending on the tapped type's
 * withCategory flag. The adapter and the tap handler both read navArgs.enm.billerSrvTypes, so a
 * position maps to the same entry in each.
 */
package com.a2a.madfooatcom.efawateercom.onetimepayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.mimevo.navigation.OneTimePaymentStepThreeFragmentArgs
import app.mimevo.adapter.BillerSrvTypeAdapter

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType

import app.util.displayText

class OneTimePaymentStepThreeFragment : AbstractBaseFragment(),
    AdapterOnClickListener {

    private lateinit var adapter: BillerSrvTypeAdapter

    private val navArgs: OneTimePaymentStepThreeFragmentArgs by navArgs()

    private var billerSrvTypes: List<BillerSrvType> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_one_time_payment_step_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title joins primaryName with secondaryName through displayText; when primaryName is
        // null, the text is set to null.
        view.findViewById<TextView>(R.id.mOneTimePaymentStepTowTitle).setText(

            navArgs.enm.primaryName?.let {

                it.displayText(navArgs.enm.secondaryName)
            }

        )

        // Kept in a field so onItemSelected2 can index the same list the adapter is built from.
        billerSrvTypes = navArgs.enm.billerSrvTypes

        adapter = BillerSrvTypeAdapter(navArgs.enm.billerSrvTypes)

        adapter.clickListener = this

        // The layout animation is attached before the adapter so the first rows animate in.
        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        view.findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepThree)
            .layoutAnimation = animation

        view.findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepThree)
            .setAdapter(adapter)

    }

    override fun onItemSelected2(position: Int, tag: String) {
        // withCategory chooses the route: true goes to the with-category navigation and false to
        // the plain one. Both carry the category, enm and the tapped service type.
        val action =
            if (billerSrvTypes.get(position).withCategory!!)
                OneTimePaymentStepThreeFragmentDirections
                    .actionOneTimePaymentStepThreeFragmentToBillerSrvTypeWithCategoryNavigation(
                        navArgs.category,
                        navArgs.enm,
                        billerSrvTypes.get(position)
                    )
            else OneTimePaymentStepThreeFragmentDirections
                .actionOneTimePaymentStepThreeFragmentToBillerSrvTypeNavigation(
                    navArgs.category,
                    navArgs.enm,
                    billerSrvTypes.get(position)
                )

        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
