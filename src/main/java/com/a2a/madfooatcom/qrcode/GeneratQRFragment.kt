/*
 * Builds a dynamic merchant QR payload for the amount received through navigation, asks the
 * validation view model to check it, then draws or shares the code. onCreate must create viewModel
 * first, because onCreateView takes the account id, name and mobile number from the signed-in
 * merchant or customer profile and calls validateQr at once. The observer set in onViewCreated
 * shows the QR image on Success or a placeholder on Failure. Both that image and the shared PNG
 * are rendered from qrCodeText. buildPayload formats the payload with EmvFormatter and appends a
 * table-driven CRC as four or more uppercase hex digits.
 */
package com.a2a.madfooatcom.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.live.Defaults
import app.common.live.EmptyText
import app.crc.CrcPresets
import app.crc.CrcTable
import app.emv.encode.EmvFormatter
import app.locale.QrCodeGenerator
import app.qr.state.GenerateQrState
import app.qr.validation.QrValidateViewModel
import app.qrcode.GenerateQrFragmentArgs
import com.a2a.emvqrencoderdecoder.merchant.MerchantAccountInformation
import com.a2a.emvqrencoderdecoder.merchant.MerchantAccountInformationMap
import com.a2a.emvqrencoderdecoder.merchant.MerchantAdditionalData
import com.a2a.emvqrencoderdecoder.merchant.MerchantPayloadFunc
import com.a2a.emvqrencoderdecoder.merchant.MerchantUnreservedTemplate
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import io.reactivex.disposables.CompositeDisposable
import app.util.ViewUtils
import unnamed.SessionHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GeneratQRFragment : AbstractBaseFragment() {

    lateinit var viewModel: QrValidateViewModel
    private val disposables = CompositeDisposable()
    private val dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss"
    val args: GenerateQrFragmentArgs by navArgs()
    /**
     * Set once in onCreateView and stays empty if buildPayload throws one of the caught
     * exceptions; the success observer and the share item both render whatever it holds.
     */
    private var qrCodeText = ""

    private var mobileNumber: String = ""
    private var merchantName: String = ""
    private var joMoPayId: String = ""
    private var amountValue = 0.0

    /** The amount as given, which [app.qrcode.GenerateQrClickListener] validates. */
    @JvmField
    var amount: String? = null

    /** The screen as [app.qrcode.GenerateQrClickListener] reaches it. */
    class GenerateQrCallback(@JvmField val outer: GeneratQRFragment)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_generat_q_r, container, false)

        // Amount passed through the navigation arguments
        amountValue = args.amount.toDouble()
        amount = args.amount

        /**
         * A merchant profile takes priority; otherwise the id comes from Defaults and the name and
         * number from the customer profile, and each value falls back to "" when missing.
         */
        if (SessionHolder.profileStore.merchant != null) {
            joMoPayId = SessionHolder.profileStore.merchant?.joMoPayId ?: ""
            merchantName = SessionHolder.profileStore.merchant?.merchantName ?: ""
            mobileNumber = SessionHolder.profileStore.merchant?.mobileNumber ?: ""

        } else {
            // Customer profile
            joMoPayId = "" + Defaults.mode + Defaults.message


            merchantName = SessionHolder.profileStore.customer?.subscriberName ?: ""
            mobileNumber = SessionHolder.profileStore.customer?.mobileNumber ?: ""
        }

        /**
         * Only NoSuchFieldException and IllegalAccessException are caught; on either one the stack
         * trace is printed, qrCodeText is left as it was and validateQr is not called.
         */
        try {

            // Timestamp followed by the account id, cut to at most 25 characters
            val currentTimeInMillis = (System.currentTimeMillis().toString() + joMoPayId).let {

                // For example, a 13-digit millisecond timestamp plus a 15-character id gives 28
                // characters; cutting at 25 keeps the timestamp and the first 12 characters of the
                // id.
                if (it.length > 25)
                    it.removeRange(25, it.length)
                else
                    it
            }
            // The arguments follow buildPayload's parameter order, and the last one becomes the
            // reference label in the additional data.
            qrCodeText = buildPayload(
                joMoPayId, //account id (jomopay)
                6531, //CustomerLabel
                merchantName, // Merchant Name
                "Amman", // Merchant City
                amountValue, //Amount
                mobileNumber, // Mobile Number
                currentTimeInMillis // Reference Label
            )

            // Validate QR Code
            viewModel.validateQr(qrCodeText)


        } catch (e: NoSuchFieldException) {
            e.printStackTrace()

        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return view
    }

    @Throws(
        NoSuchFieldException::class,
        SecurityException::class,
        IllegalArgumentException::class,
        IllegalAccessException::class
    )
    /**
     * Puts joMopayId as network-specific field 1 of account information entry 26, creates a
     * dynamic payload, then sets currency, amount and additional data and attaches an unreserved
     * template at 80. It then formats everything, appends "6304" and the CRC of that text. The
     * result depends on EmptyText.text, Defaults.reference and the clock, so two calls seldom give
     * the same string.
     */
    fun buildPayload(
        joMopayId: String?,
        customerLabel: Int,
        merchantName: String?,
        businesscityname: String?,
        amount: Double,
        mobileNumber: String?,
        SystemTraceAuditNumber: String
    ): String {

        var merchantUnreservedTemplate: MerchantUnreservedTemplate
        val dateFormatPattern = dateFormatPattern
        val parametersMap = MerchantAccountInformationMap()
            .add(
                26, MerchantAccountInformation()
                    .setGlobalUniqueIdentifier("JOMOP")
                    .addPaymentNetworkSpecifics(
                        1,
                        joMopayId
                    )
            )
        //Create Payload
        val payload = MerchantPayloadFunc.CreateDynamic(
            parametersMap,
            customerLabel,
            400,
            "",
            merchantName,
            businesscityname
        )
        val emvFormatter = EmvFormatter()

        // Only when EmptyText.text is "0" is the point of initialization set to 98, and the
        // template below also gets an end time as field 2; any other value leaves the payload
        // default and only field 1.
        if (EmptyText.text == "0") {
            payload.pointOfInitializationMethod = 98
        }
        payload.transactionCurrency = 400
        payload.transactionAmount = amount
        payload.additionalData = MerchantAdditionalData()
            .setAbillNumber("0000000")
            .setCstoreLabel("1234")
            .setEreferenceLabel(SystemTraceAuditNumber)
            .setBmobileNumber(mobileNumber)
            .setFcustomerLabel("CONSUMERID")
            .setGterminalLabel("")
            .setHpurposeOfTransaction("")
            .let { additionalData ->


                when (EmptyText.text) {
                    "0" -> {

                        // Field 1 is the current local time from currentDate; field 2 is the same
                        // moment shifted by Defaults.reference hours.
                        merchantUnreservedTemplate = MerchantUnreservedTemplate()
                            .setAglobalUniqueIdentifier("")
                            .setContextSpecificData(1, currentDate())
                            .run {
                                // Current time shifted by the configured number of hours
                                val simpleDateFormat = SimpleDateFormat(dateFormatPattern, Locale.ENGLISH)
                                val calendarEndDate = Calendar.getInstance()
                                val date0 = calendarEndDate.time
                                val cal = Calendar.getInstance()
                                cal.time = date0
                                // For example, a reference of "2" turns 10:00:00 into 12:00:00;
                                // text that does not parse as an integer adds 0 hours, so field 2
                                // then equals field 1 to the second.
                                cal.add(Calendar.HOUR_OF_DAY, Defaults.reference.toIntOrNull() ?: 0)
                                val date = cal.time
                                date0.time = date.time
                                cal.clear()
                                val dateAfterAdding = simpleDateFormat.format(date0)
                                setContextSpecificData(2, dateAfterAdding)
                            }
                    }
                    else -> {
                        merchantUnreservedTemplate = MerchantUnreservedTemplate()
                            .setAglobalUniqueIdentifier("")
                            .setContextSpecificData(1, currentDate())
                    }
                }

                // let hands back additionalData unchanged, so the template is only built as a side
                // effect here; both when branches assign merchantUnreservedTemplate, which lets
                // the also block attach it.
                additionalData
            }.also {
                payload.setUnreservedTemplate(80, merchantUnreservedTemplate)
            }

        // Checksum is computed over the formatted payload including the "6304" suffix
        val cpayload = emvFormatter.format(payload).toString() + "6304"
        val bytes = cpayload.toByteArray(StandardCharsets.UTF_8)
        val crcTable = CrcTable(CrcPresets.QR_PAYLOAD)
        val length = bytes.size
        val parameters = crcTable.parameters
        // For reflected presets the initial value is bit-reversed across the table width, and
        // bytes are then folded in from the low end by shifting right; otherwise the register
        // shifts left and bytes enter at the top.
        var crc: Long = if (parameters.reflectInput) {
            ViewUtils.reflect(parameters.init, crcTable.width.toInt())
        } else {
            parameters.init
        }
        if (crcTable.parameters.reflectInput) {
            for (index in 0 until length) {
                // The low byte of the register XORed with the input byte picks the table entry;
                // the mask drops bits above the table width.
                crc = ((crc ushr 8) xor crcTable.table[((bytes[index].toLong() xor crc) and 0xffL).toInt()]) and crcTable.mask
            }
        } else {
            // With a 16-bit table the shift is 8, so the register's top byte meets each input
            // byte; widths below 8 clamp the shift to 0.
            var shift = crcTable.width - 8
            if (shift < 0) {
                shift = 0
            }
            for (index in 0 until length) {
                val next = crcTable.table[((bytes[index].toLong() xor (crc shr shift)) and 0xffL).toInt()] xor (crc shl 8)
                crc = crcTable.mask and next
            }
        }
        // The output XOR is applied once after all bytes, and the value is masked again before it
        // is turned into hex.
        val finalValue = crcTable.parameters.xorOutput xor crc
        val crcText = java.lang.Long.toHexString(crcTable.mask and finalValue).toUpperCase()
        // toHexString drops leading zeros, so a CRC of 0x1A3 becomes "1A3" and is padded to
        // "01A3"; longer hex is kept whole.
        return String.format("%s%s", cpayload, crcText.padStart(4, '0'))


    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The items come from the activity's inflater; R.id.share_qr is handled in
        // onOptionsItemSelected.
        activity?.menuInflater?.inflate(R.menu.qr_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_qr) {
            // The bitmap is rebuilt from qrCodeText when sharing, whatever the validation result
            // was.
            val icon: Bitmap = QrCodeGenerator.instance.generateQrCode(requireContext(), qrCodeText)

            try {

                // Each share overwrites the same cached image.png; an IOException is only printed,
                // and sharing still goes on with whatever file is there.
                val imagesFolder = File(requireContext().cacheDir, "images")
                imagesFolder.mkdirs()
                val file = File(imagesFolder, "image.png")
                val stream = FileOutputStream("$file")
                icon.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }


            val imagePath = File(requireContext().cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                "com.a2a.mirefen.application.MyApp.fileprovider",
                newFile
            )

            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The read grant lets the chosen app open the content URI without storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(contentUri, activity?.contentResolver?.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                startActivity(
                    Intent.createChooser(
                        shareIntent, "Choose an app"
                    )
                )
            }



        }

        // Returns false for every item, so the selection is never reported as consumed.
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val okButton = view.findViewById<AppCompatButton>(R.id.mOkButton)
        okButton.setOnClickListener {
            // The OK button goes to the dashboard whatever the validation state.
            findNavController().navigate(R.id.dashboardFragment)
        }


        viewModel.resultEvent.observe(viewLifecycleOwner, object : Observer<GenerateQrState> {

            override fun onChanged(state: GenerateQrState?) {

                if (state != null) {
                    // Progress shows only while the state is Idle; any other non-null state hides
                    // it.
                    showProgress((state == GenerateQrState.Idle))

                }

                if (state is GenerateQrState.Success) {

                    try {

                        // On success the container is revealed and filled with a fresh bitmap of
                        // qrCodeText.
                        view.findViewById<ConstraintLayout>(R.id.mQRCodeConstraintLayout).apply {
                            visibility = View.VISIBLE
                        }
                        val bitmap =
                            QrCodeGenerator.instance.generateQrCode(requireContext(), qrCodeText)
                        view.findViewById<ImageView>(R.id.mGenerateQrImageView)
                            .setImageBitmap(bitmap)


                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()

                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                } else if (state is GenerateQrState.Failure) {

                    // On failure the container is still shown, but with a white rounded background
                    // and the empty-QR image, before the error is mapped with a no-op callback.
                    view.findViewById<ConstraintLayout>(R.id.mQRCodeConstraintLayout).apply {
                        visibility = View.VISIBLE
                    }
                    view.findViewById<ConstraintLayout>(R.id.mQRCodeConstraintLayout)
                        .setBackgroundResource(R.drawable.background_white_with_corner)
                    view.findViewById<ImageView>(R.id.mGenerateQrImageView)
                        .setImageResource(R.drawable.ic_empty_qr_code)

                    mapPayError({ }, state.throwable)
                }
            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onCreateView, which calls viewModel.validateQr.
        viewModel =
            ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            ).get(QrValidateViewModel::class.java)

        // Needed to show the menu
        setHasOptionsMenu(true);

    }

    /**
     * Formats the current local time with dateFormatPattern; Locale.ENGLISH keeps the digits and
     * text ASCII whatever the device locale.
     */
    fun currentDate(): String {

        val sdf = SimpleDateFormat(dateFormatPattern, Locale.ENGLISH)
        val cal = Calendar.getInstance()
        val date = cal.time
        return sdf.format(date)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposed with the fragment rather than its view, so it lives across view recreation.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
