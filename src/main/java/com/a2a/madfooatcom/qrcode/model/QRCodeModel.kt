/*
 * Declares a Serializable class with no fields, so its instances carry no data.
 */
package com.a2a.madfooatcom.qrcode.model

import java.io.Serializable

class QRCodeModel : Serializable
