/*
 * Serializes an object's public fields into a QR payload string of ID-length-value entries,
 * recursing into nested merchant structures. Each public field is read by reflection: map-typed
 * fields give one entry per key, nested templates are formatted recursively and wrapped under a
 * fixed id, and plain fields use the two-digit id from their FieldId annotation. Numbers are
 * rendered with the English locale, so digits stay ASCII, and each length is written as two digits
 * before its value.
 */
package app.emv.encode;

import app.emv.annotation.FieldId;
import com.a2a.emvqrencoderdecoder.merchant.MerchantAccountInformation;
import com.a2a.emvqrencoderdecoder.merchant.MerchantAccountInformationMap;
import com.a2a.emvqrencoderdecoder.merchant.MerchantAdditionalData;
import com.a2a.emvqrencoderdecoder.merchant.MerchantInfoLanguageTemplate;
import com.a2a.emvqrencoderdecoder.merchant.MerchantUnreservedMap;
import com.a2a.emvqrencoderdecoder.merchant.MerchantUnreservedTemplate;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public class EmvFormatter {
    public final <T> StringBuilder format(T object) throws IllegalArgumentException, IllegalAccessException {
        StringBuilder qrCodeContent = new StringBuilder();
        // getFields returns only public fields, inherited ones included, in no guaranteed order,
        // so entries appear in reflection order.
        for (Field field : object.getClass().getFields()) {
            String innerQrCodeContent = "";
            String fieldName = field.getName();
            Object fieldVal = field.get(object);
            if (fieldVal instanceof MerchantAccountInformationMap) {
                for (Map.Entry entry : ((MerchantAccountInformationMap) fieldVal).entrySet()) {
                    // Each account entry's content is its own annotated fields followed by its
                    // network-specific map entries, all wrapped under the map key as id.
                    innerQrCodeContent = format((MerchantAccountInformation) entry.getValue()).toString() + format(((MerchantAccountInformation) entry.getValue()).paymentNetworkSpecifics).toString();
                    // The key goes through %02d, which accepts only integral values; e.g. key 26
                    // with 20 characters of content gives "2620" followed by the content.
                    qrCodeContent.append(String.format(Locale.ENGLISH, "%02d%02d%s", entry.getKey(), Integer.valueOf(innerQrCodeContent.length()), innerQrCodeContent));
                }
            } else if (fieldVal instanceof MerchantAdditionalData) {
                innerQrCodeContent = format((MerchantAdditionalData) fieldVal).toString();
                // Additional data is wrapped under the fixed id 62; e.g. 15 characters of inner
                // content become "6215" plus that content.
                innerQrCodeContent = String.format(Locale.ENGLISH, "%02d%02d%s", Integer.valueOf("62"), Integer.valueOf(innerQrCodeContent.length()), innerQrCodeContent);
                qrCodeContent.append(innerQrCodeContent);
            } else if (fieldVal instanceof MerchantAccountInformation.PaymentNetworkSpecifics) {
                // Network-specific entries are leaf values: each string is emitted directly under
                // its key, with no further recursion.
                for (Map.Entry entry : ((MerchantAccountInformation.PaymentNetworkSpecifics) fieldVal).entrySet()) {
                    qrCodeContent.append(String.format(Locale.ENGLISH, "%02d%02d%s", entry.getKey(), Integer.valueOf(((String) entry.getValue()).length()), entry.getValue()));
                }
            } else if (fieldVal instanceof MerchantInfoLanguageTemplate) {
                innerQrCodeContent = format((MerchantInfoLanguageTemplate) fieldVal).toString();
                // The language template is wrapped the same way under the fixed id 64.
                innerQrCodeContent = String.format(Locale.ENGLISH, "%02d%02d%s", Integer.valueOf("64"),Integer.valueOf(innerQrCodeContent.length()), innerQrCodeContent);
                qrCodeContent.append(innerQrCodeContent);
            } else if (fieldVal instanceof MerchantUnreservedMap) {
                for (Map.Entry entry : ((MerchantUnreservedMap) fieldVal).entrySet()) {
                    // Unreserved templates combine their own annotated fields with their
                    // context-specific map, in the same way as account information.
                    innerQrCodeContent = format((MerchantUnreservedTemplate) entry.getValue()).toString() + format(((MerchantUnreservedTemplate) entry.getValue()).bcontextSpecificData).toString();
                    String tmp = String.format(Locale.ENGLISH, "%02d%02d%s", entry.getKey(), Integer.valueOf(innerQrCodeContent.length()), innerQrCodeContent);
                    qrCodeContent.append(tmp);
                }
            } else if (fieldVal instanceof MerchantUnreservedTemplate.ContextSpecificData) {
                for (Map.Entry entry : ((MerchantUnreservedTemplate.ContextSpecificData) fieldVal).entrySet()) {
                    qrCodeContent.append(String.format(Locale.ENGLISH,"%02d%02d%s", entry.getKey(), Integer.valueOf(((String) entry.getValue()).length()), entry.getValue()));
                }
            } else {
                try {
                    // Fields without a FieldId annotation contribute nothing.
                    FieldId fieldId = object.getClass().getField(fieldName).getAnnotation(FieldId.class);
                    if (fieldId != null) {
                        String qrCodeSubContent = "";
                        String id = String.format(Locale.ENGLISH, "%02d", Integer.valueOf(fieldId.Id()));
                        String qrCodeSubFinalContent = "";
                        // Negative integers are skipped, so -1 can mark an unset number; 5 renders
                        // as "05".
                        if (fieldVal instanceof Integer && ((Integer) fieldVal).intValue() > -1) {
                            qrCodeSubContent = String.format(Locale.ENGLISH, "%02d", fieldVal);
                        } else if (fieldVal instanceof Double && (Double) fieldVal > 0.0d) {
                            // Positive doubles get three decimals with a trailing ".000" removed:
                            // 10.0 becomes "10", while 10.5 stays "10.500".
                            qrCodeSubContent = String.format(Locale.ENGLISH, "%.3f", fieldVal);
                            qrCodeSubContent = String.valueOf(qrCodeSubContent).replace(".000","");
                        } else if (fieldVal instanceof String) {
                            qrCodeSubContent = String.format("%s", fieldVal);
                        }
                        // %02d only pads, so content of 100 or more characters yields a
                        // three-digit length.
                        String length = String.format(Locale.ENGLISH, "%02d", Integer.valueOf(qrCodeSubContent.length()));

                        // Empty content, from null, unset or unsupported values, omits the field
                        // instead of writing a zero-length entry.
                        if (qrCodeSubContent.length() > 0) {
                            qrCodeSubFinalContent = String.format("%s%s%s", id, length, qrCodeSubContent);
                        }
                        innerQrCodeContent = qrCodeSubFinalContent;
                    }
                } catch (NoSuchFieldException | SecurityException e) {
                    // A lookup failure is only printed; the field is then skipped because
                    // innerQrCodeContent stays empty.
                    e.printStackTrace();
                }
                if (innerQrCodeContent != null && innerQrCodeContent.length() > 0) {
                    qrCodeContent.append(innerQrCodeContent);
                }
            }
        }
        // The builder is returned so recursive callers can append its text; an object with no
        // qualifying fields gives an empty builder.
        return qrCodeContent;
    }
}
