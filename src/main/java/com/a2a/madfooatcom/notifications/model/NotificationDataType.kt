/*
 * Holds the integer codes for the read (1) and unread (2) notification states.
 */
package com.a2a.madfooatcom.notifications.model

class NotificationDataType {
    object Type{
         var read: Int = 1
         var unRead: Int = 2
    }
}
