package app.common.live

/** Whether the transfer to merchant screen offers a QR scan: "0" shows it, "1" hides it. */
var QrScanMode = "0"
