package app.base.core.feature.profile.navigation

import app.myprofile.ui.listeners.StorageAccessPermissions
import app.myprofile.ui.listeners.StoragePermissions

/** The storage permissions that the profile's document (readWriteStorage) and picture picks ask for. */
object ProfilePermissions {
    @JvmField
    val readWriteStorage: Array<String> = StoragePermissions.permissions

    @JvmField
    val readWriteStorageImage: Array<String> = StorageAccessPermissions.permissions
}
