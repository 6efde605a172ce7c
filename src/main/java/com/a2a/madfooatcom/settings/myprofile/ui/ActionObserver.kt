/*
 * Handles click events from the profile screen. Each instance is bound to one action index and to
 * a target that must be a UserProfileFragment, and accept turns each event into navigation, a
 * profile update, a permission request or the image picker. Profile data for navigation is read
 * from the view model's current myProfileLiveData value at click time, so the result depends on
 * whether that data has loaded. Storage actions check permissions first and otherwise ask the
 * fragment to request them with request codes 14 or 15.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import androidx.navigation.fragment.findNavController

import app.myprofile.ui.listeners.ActionMyProfileFragmentToNickNameProfileDirections
import app.myprofile.ui.listeners.ActionNavToProfilePrimaryInformationFragment
import app.myprofile.ui.listeners.ActionNavToProfileSecondaryInfoFragment
import app.base.core.feature.profile.navigation.ProfilePermissions

import app.locale.PermissionHelper

import permissions.dispatcher.PermissionUtils

import java.lang.ref.WeakReference

import io.reactivex.functions.Consumer

import unnamed.SessionHolder

/**
 * type fixes the action once per instance. target is held as Any and cast in every accept call, so
 * a target of any other class fails there with ClassCastException.
 */
class ActionObserver(private val type: Int, private val target: Any) : Consumer<Unit> {
    override fun accept(event: Unit) {
        val fragment = target as UserProfileFragment

        // type selects which profile action was clicked
        when (type) {
            0 -> {
                // If the profile or its alias has not loaded yet, the nickname screen gets an
                // empty string rather than null.
                fragment.findNavController().navigate(
                    ActionMyProfileFragmentToNickNameProfileDirections(
                        fragment.viewModel.myProfileLiveData.value?.response?.body?.custProfile?.alias ?: ""
                    )
                )
            }
            1 -> {
                fragment.viewModel.updateProfile()
            }
            2 -> {
                // Unlike cases 3 to 5, a missing profile is passed on here as null instead of
                // throwing.
                fragment.findNavController().navigate(
                    ActionNavToProfileSecondaryInfoFragment(
                        fragment.viewModel.myProfileLiveData.value?.response?.body?.custProfile
                    )
                )
            }
            // The !! throws NullPointerException when any link from the LiveData value down to
            // custProfile is null, so this action needs the profile already loaded; cases 4 and 5
            // behave the same way.
            3 -> {
                fragment.findNavController().navigate(
                    ActionNavToProfilePrimaryInformationFragment(
                        fragment.viewModel.myProfileLiveData.value?.response?.body?.custProfile!!
                    )
                )
            }
            4 -> {
                fragment.findNavController().navigate(
                    ActionNavToProfileSecondaryInfoFragment(
                        fragment.viewModel.myProfileLiveData.value?.response?.body?.custProfile!!
                    )
                )
            }
            5 -> {
                fragment.findNavController().navigate(
                    ActionNavToProfileSecondaryInfoFragment(
                        fragment.viewModel.myProfileLiveData.value?.response?.body?.custProfile!!
                    )
                )
            }
            // With storage already granted, readWriteStorage runs at once. Otherwise the rationale
            // check only picks between two calls that request the same permissions with the same
            // code.
            6 -> {
                // request code 14: read/write storage
                if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *ProfilePermissions.readWriteStorage)) {
                    fragment.readWriteStorage()
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *ProfilePermissions.readWriteStorage)) {
                        WeakReference(fragment).get()?.requestPermissions(ProfilePermissions.readWriteStorage, 14)
                    } else {
                        fragment.requestPermissions(ProfilePermissions.readWriteStorage, 14)
                    }
                }
            }
            7 -> {
                // A null custProfile in the session store is treated as guest mode, so no
                // permission is asked for and no picker opens.
                if (SessionHolder.profileStore.custProfile == null) {
                    fragment.showGuestModeAlert()
                } else {
                    // request code 15: read/write storage for the profile image
                    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *ProfilePermissions.readWriteStorageImage)) {
                        PermissionHelper.imagePicker.pickImage(
                            fragment
                        )
                    } else {
                        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *ProfilePermissions.readWriteStorageImage)) {
                            WeakReference(fragment).get()?.requestPermissions(ProfilePermissions.readWriteStorageImage, 15)
                        } else {
                            fragment.requestPermissions(ProfilePermissions.readWriteStorageImage, 15)
                        }
                    }
                }
            }
            else -> {
                // Any type outside 0 to 7 ends in a NullPointerException rather than being
                // ignored.
                throw NullPointerException()
            }
        }
    }
}
