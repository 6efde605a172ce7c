/*
 * Backs a Bill with one row of the Bill table in a Realm database. Getters and setters read and
 * write that row through the column keys held in BillColumnInfo, and copyOrUpdate turns any Bill
 * into such a managed object. createExpectedObjectSchemaInfo describes the twelve columns, with
 * categoryCode as primary key, and BillColumnInfo resolves their keys from the live schema.
 * Building a proxy needs a strict order: fill the thread's shared object context, call the
 * constructor, which binds realm, row and column info from it, then clear the context. Setters act
 * differently during construction than after it, and equality and hashing go by realm path, table
 * and row key.
 */
package app.proxy;

import app.billing.request.Bill;
import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extending Bill lets a proxy stand wherever a Bill is used, and RealmObjectProxy lets
 * copyOrUpdate and other proxies reach its proxyState through realmGet$proxyState.
 */
public class BillRealmProxy extends Bill
    implements io.realm.internal.RealmObjectProxy, BillModelInterface {

    /**
     * Built once when the class is initialised and shared by every instance; it gives the column
     * layout this class reads and writes.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Each addPersistedProperty call takes the property name, its field type, then the
     * primary-key, indexed and required flags in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 is the number of persisted properties added below and 0 the number of computed ones;
        // adding or removing a property means changing this count and BillColumnInfo's constructor
        // as well.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Bill", 12, 0);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        // enums holds links to rows of the Enum table, not values, so its items must be managed
        // objects before they are linked (see setEnums and copyOrUpdate).
        builder.addPersistedLinkProperty("enums", RealmFieldType.LIST, "Enum");
        builder.addPersistedProperty("errorCode", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("errorEDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logID", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("sMArImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sMArMsg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sMEnImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sMEnMsg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, false);
        // categoryCode is the only column flagged as primary key and indexed; copyOrUpdate finds
        // rows by it and setCategoryCode refuses to change it. No column is flagged required, so
        // every column, the key included, accepts null.
        builder.addPersistedProperty("categoryCode", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("categoryCode2", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Set by realm$injectObjectContext; every accessor takes its column keys from here, so it must
     * be set before any getter or setter runs.
     */
    public BillColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method tests it for null so that it binds
     * only once.
     */
    public ProxyState<Bill> proxyState;
    /**
     * Cache for getEnums: null until the first call, then the same list is returned each time.
     */
    public RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList;

    /**
     * Holds the column key of each Bill property, found by name in the realm's actual schema, so
     * the accessors do not depend on column order.
     */
    public static final class BillColumnInfo extends io.realm.internal.ColumnInfo {
        public long codeIndex;
        public long enumsIndex;
        public long errorCodeIndex;
        public long errorEDescIndex;
        public long logIDIndex;
        public long sMArImgIndex;
        public long sMArMsgIndex;
        public long sMEnImgIndex;
        public long sMEnMsgIndex;
        public long typeIndex;
        public long categoryCodeIndex;
        public long categoryCode2Index;
        public long maxColumnIndex;

        public BillColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 12 columns registered below.
            super(12, true);
            // The Bill schema comes from the realm as opened, so the keys match the file rather
            // than this class's expected layout.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Bill");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.enumsIndex = addColumnDetails("enums", "enums", objectSchemaInfo);
            this.errorCodeIndex = addColumnDetails("errorCode", "errorCode", objectSchemaInfo);
            this.errorEDescIndex = addColumnDetails("errorEDesc", "errorEDesc", objectSchemaInfo);
            this.logIDIndex = addColumnDetails("logID", "logID", objectSchemaInfo);
            this.sMArImgIndex = addColumnDetails("sMArImg", "sMArImg", objectSchemaInfo);
            this.sMArMsgIndex = addColumnDetails("sMArMsg", "sMArMsg", objectSchemaInfo);
            this.sMEnImgIndex = addColumnDetails("sMEnImg", "sMEnImg", objectSchemaInfo);
            this.sMEnMsgIndex = addColumnDetails("sMEnMsg", "sMEnMsg", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.categoryCodeIndex = addColumnDetails("categoryCode", "categoryCode", objectSchemaInfo);
            this.categoryCode2Index = addColumnDetails("categoryCode2", "categoryCode2", objectSchemaInfo);
            // maxColumnIndex is handed to each OsObjectBuilder that copyOrUpdate creates.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final BillColumnInfo srcInfo = (BillColumnInfo) src;
            final BillColumnInfo dstInfo = (BillColumnInfo) dst;
            dstInfo.codeIndex = srcInfo.codeIndex;
            dstInfo.enumsIndex = srcInfo.enumsIndex;
            dstInfo.errorCodeIndex = srcInfo.errorCodeIndex;
            dstInfo.errorEDescIndex = srcInfo.errorEDescIndex;
            dstInfo.logIDIndex = srcInfo.logIDIndex;
            dstInfo.sMArImgIndex = srcInfo.sMArImgIndex;
            dstInfo.sMArMsgIndex = srcInfo.sMArMsgIndex;
            dstInfo.sMEnImgIndex = srcInfo.sMEnImgIndex;
            dstInfo.sMEnMsgIndex = srcInfo.sMEnMsgIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.categoryCodeIndex = srcInfo.categoryCodeIndex;
            dstInfo.categoryCode2Index = srcInfo.categoryCode2Index;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Construction depends on the context the caller filled just before (see copyOrUpdate).
     * realm$injectObjectContext() reads the realm, row, column info and flags from it.
     */
    public BillRealmProxy() {
        // Bill's constructor receives null for each object argument; once bound, the overridden
        // getters read the row, so these are not the values callers see.
        super(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
        realm$injectObjectContext();
        // Until this call isUnderConstruction is true and setters take their construction branch;
        // after it, setters check the realm and then write through the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and exclude list of the
     * object context. It returns at once if already bound, so a second
     * call keeps the first row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate stores the realm, the row, the column info, false for the default-value flag
        // and the exclude list in the context before constructing a proxy.
        final io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
        // The cast requires the context to hold a BillColumnInfo; any other ColumnInfo throws
        // ClassCastException here.
        columnInfo = (BillColumnInfo) context.getColumnInfo();
        // Once this is assigned proxyState is non-null, so any later call returns at the guard
        // above.
        proxyState = new ProxyState<Bill>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only setEnums consults the exclude list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String getCode() {
        // Every getter calls checkIfValid first, so a read on a closed realm or from a thread
        // other than the realm's throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as null; no empty-string default is substituted.
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        // There are two write paths. While the proxy is under construction, the value goes
        // straight to the table by row key, and it is dropped unless the default-value flag is set;
        // copyOrUpdate always sets it to false. Otherwise null clears the column and any other
        // value overwrites it. The other setters follow this pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    @Override
    public RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> getEnums() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (enumsList != null) {
            return enumsList;
        } else {
            // The RealmList wraps this row's OsList instead of copying it, so it reads the stored
            // links on access and keeping the wrapper cached does not leave it stale.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enumsIndex);
            enumsList = new RealmList<com.a2a.madfooatcom.efawateercom.model.Enum>(com.a2a.madfooatcom.efawateercom.model.Enum.class, osList, proxyState.getRealm$realm());
            return enumsList;
        }
    }

    @Override
    public void setEnums(RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> value) {
        if (proxyState.isUnderConstruction()) {
            // Besides the default-value check, the call is ignored when "enums" is in the exclude list taken
            // from the context.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("enums")) {
                return;
            }
            // Items not already managed (not io.realm.internal.RealmObjectProxy) are copied into this realm first, so only
            // managed objects get linked. Null items are kept as they are. This runs only when
            // value.isManaged() is false.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy belongs to a Realm instance, since copyToRealm below
                // needs one.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> original = value;
                // A new list replaces value, so the caller's list is left as it was.
                value = new RealmList<com.a2a.madfooatcom.efawateercom.model.Enum>();
                for (com.a2a.madfooatcom.efawateercom.model.Enum item : original) {
                    if (item == null || item instanceof io.realm.internal.RealmObjectProxy) {
                        value.add(item);
                    } else {
                        // With no import flags, copyToRealm returns a managed copy, while the
                        // caller's item stays unmanaged.
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        // Both branches meet here: after construction, and during construction when the
        // default-value flag is set and enums is not excluded.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enumsIndex);
        // Example: with 3 stored links and a 3-item value, each slot is overwritten in place; with
        // a 2-item value, all 3 links are removed and 2 are appended. A null value takes the else
        // branch and ends with an empty list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.a2a.madfooatcom.efawateercom.model.Enum linkedObject = value.get(i);
                // Each item is checked before its row key is read, and the cast after the check
                // needs a proxy, so by this point every item must be a managed object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, remove existing links & add the new ones.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.a2a.madfooatcom.efawateercom.model.Enum linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of value, and a repeated item is linked again,
                // so one Enum can appear more than once.
                osList.addRow(((io.realm.internal.RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * isNull(...) detects an unset column, so a stored null comes back as null, not as a number.
     * getLogID and getType work the same way.
     */
    @Override
    public Integer getErrorCode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.errorCodeIndex)) {
            return null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.errorCodeIndex);
        }
    }

    @Override
    public void setErrorCode(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorCodeIndex, row.getObjectKey(), true);
            } else {
                // Example: during construction with the flag set, setErrorCode(null) marks the
                // column null and getErrorCode returns null, while setErrorCode(0) stores 0 and
                // returns 0; the two stay distinct.
                row.getTable().setLong(columnInfo.errorCodeIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorCodeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.errorCodeIndex, value.intValue());
        }
    }

    @Override
    public String getErrorEDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.errorEDescIndex);
    }

    @Override
    public void setErrorEDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate always passes false for the flag, so it never sets errorEDesc through
            // this branch; a new object's value comes from OsObjectBuilder.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorEDescIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.errorEDescIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorEDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.errorEDescIndex, value);
        }
    }

    @Override
    public Integer getLogID() {
        // The result is a boxed Integer, so a caller must check for null before unboxing it into
        // an int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.logIDIndex)) {
            return null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.logIDIndex);
        }
    }

    @Override
    public void setLogID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.logIDIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logIDIndex);
        } else {
            // intValue() is stored in the long column and read back with an int cast, so any
            // Integer round-trips to the same number.
            proxyState.getRow$realm().setLong(columnInfo.logIDIndex, value.intValue());
        }
    }

    @Override
    public String getSMArImg() {
        proxyState.getRealm$realm().checkIfValid();
        // Column keys are read from columnInfo on each call, so new keys copied into that same
        // object through BillColumnInfo.copy take effect without a new proxy.
        return proxyState.getRow$realm().getString(columnInfo.sMArImgIndex);
    }

    @Override
    public void setSMArImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sMArImgIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sMArImgIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sMArImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sMArImgIndex, value);
        }
    }

    @Override
    public String getSMArMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sMArMsgIndex);
    }

    @Override
    public void setSMArMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sMArMsgIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sMArMsgIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sMArMsgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sMArMsgIndex, value);
        }
    }

    @Override
    public String getSMEnImg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sMEnImgIndex);
    }

    @Override
    public void setSMEnImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sMEnImgIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sMEnImgIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sMEnImgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sMEnImgIndex, value);
        }
    }

    @Override
    public String getSMEnMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sMEnMsgIndex);
    }

    @Override
    public void setSMEnMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sMEnMsgIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sMEnMsgIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sMEnMsgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sMEnMsgIndex, value);
        }
    }

    @Override
    public Integer getType() {
        proxyState.getRealm$realm().checkIfValid();
        // A type column holding null returns null, not 0; the int cast runs only when the column
        // is non-null.
        if (proxyState.getRow$realm().isNull(columnInfo.typeIndex)) {
            return null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
        }
    }

    @Override
    public void setType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.typeIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.typeIndex, value.intValue());
        }
    }

    @Override
    public String getCategoryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryCodeIndex);
    }

    /**
     * Once set, categoryCode never changes. While under construction the call is ignored; otherwise it always
     * throws RealmException after the realm check.
     */
    @Override
    public void setCategoryCode(String value) {
        // During construction the row already holds its key, written by OsObjectBuilder before the
        // proxy is built, so ignoring the call loses nothing.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The realm check comes first, so a closed or wrong-thread realm reports that error rather
        // than the primary-key one.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'categoryCode' cannot be changed after object was created.");
    }

    @Override
    public String getCategoryCode2() {
        proxyState.getRealm$realm().checkIfValid();
        // Unlike categoryCode, categoryCode2 has no index and can be changed after creation.
        return proxyState.getRow$realm().getString(columnInfo.categoryCode2Index);
    }

    @Override
    public void setCategoryCode2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryCode2Index, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.categoryCode2Index, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryCode2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryCode2Index, value);
        }
    }

    public static BillColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The result maps each property to its column key and is the kind of columnInfo that
        // copyOrUpdate expects.
        return new BillColumnInfo(schemaInfo);
    }

    // Returns a managed copy of the object; with update set, an existing row with the same primary key is overwritten.
    public static Bill copyOrUpdate(Realm realm, BillColumnInfo columnInfo, Bill object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Already-managed input is rejected when its realm's thread differs from this realm's. It is
        // returned unchanged when its path equals this realm's, and copied otherwise.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            // A proxy with no realm falls through and is copied like a plain Bill.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path mean the object already lives in this realm, so it is
                // returned without a copy even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContext.get();
        // cache maps each source object to its managed counterpart during the copy, so passing the
        // same source again yields the same managed object instead of a second row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bill) cachedRealmObject;
        }
        // realmObject stays null unless an update finds an existing row.
        BillRealmProxy realmObject = null;
        Bill result;
        boolean canUpdate;
        // With update, the primary key decides the path. Example: categoryCode "X" matching a
        // stored row binds a proxy to that row and overwrites it, while no match gives -1 and a
        // new row is created below.
        if (update) {
            Table table = realm.getTable(Bill.class);
            long pkColumnIndex = columnInfo.categoryCodeIndex;
            String value = object.getCategoryCode();
            long rowIndex;
            if (value == null) {
                // A null key is matched against a row whose key is null, since the key column is
                // nullable.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must hold realm, row and column info while the proxy constructor
                    // runs; false means setters called during construction write nothing.
                    objectContext.set(realm, row, columnInfo, false, excludeFields);
                    realmObject = new BillRealmProxy();
                    // The proxy is cached before any field is written, so a later lookup of the
                    // same source returns it.
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a throwing constructor from leaving this row in
                    // the context for the next proxy.
                    objectContext.clear();
                }
                // This branch runs only when update is set, so canUpdate is true here.
                canUpdate = update;
                result = realmObject;
            }
        } else {
            // Without update, result starts null and canUpdate false, so the creation branch below
            // always runs.
            canUpdate = update;
            result = realmObject;
        }
        if (canUpdate) {
            Table table = realm.getTable(Bill.class);
            // The builder collects every column value, and updateExistingObject writes them all to
            // the row with the same primary key in one step.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.codeIndex, object.getCode());
            // Each item is taken from the cache if already copied; otherwise Enum's copyOrUpdate
            // copies it with update passed as true.
            RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList = object.getEnums();
            if (enumsList != null) {
                RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> managedEnumsList = new RealmList<com.a2a.madfooatcom.efawateercom.model.Enum>();
                for (int i = 0; i < enumsList.size(); i++) {
                    com.a2a.madfooatcom.efawateercom.model.Enum enumsItem = enumsList.get(i);
                    com.a2a.madfooatcom.efawateercom.model.Enum cachedEnum = (com.a2a.madfooatcom.efawateercom.model.Enum) cache.get(enumsItem);
                    if (cachedEnum == null) {
                        RealmSchema schema = realm.getSchema();
                        schema.checkIndices();
                        cachedEnum = com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.copyOrUpdate(realm,
                                (com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.EnumColumnInfo) schema.getColumnInfo(com.a2a.madfooatcom.efawateercom.model.Enum.class),
                                enumsItem, true, cache, flags);
                    }
                    managedEnumsList.add(cachedEnum);
                }
                builder.addObjectList(columnInfo.enumsIndex, managedEnumsList);
            } else {
                // A null enums list is written as an empty list, so the existing row loses its
                // links instead of keeping them.
                builder.addObjectList(columnInfo.enumsIndex, new RealmList());
            }
            builder.addInteger(columnInfo.errorCodeIndex, object.getErrorCode());
            builder.addString(columnInfo.errorEDescIndex, object.getErrorEDesc());
            builder.addInteger(columnInfo.logIDIndex, object.getLogID());
            builder.addString(columnInfo.sMArImgIndex, object.getSMArImg());
            builder.addString(columnInfo.sMArMsgIndex, object.getSMArMsg());
            builder.addString(columnInfo.sMEnImgIndex, object.getSMEnImg());
            builder.addString(columnInfo.sMEnMsgIndex, object.getSMEnMsg());
            builder.addInteger(columnInfo.typeIndex, object.getType());
            builder.addString(columnInfo.categoryCodeIndex, object.getCategoryCode());
            builder.addString(columnInfo.categoryCode2Index, object.getCategoryCode2());
            // The object returned is the proxy bound during the key lookup, which reads the values
            // just written.
            builder.updateExistingObject();
        } else {
            io.realm.internal.RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (Bill) cachedObject;
            } else {
                Table table = realm.getTable(Bill.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                // Only the scalar columns and the key are set before the row is created; the enums
                // links are added afterwards through the new proxy's list.
                builder.addString(columnInfo.codeIndex, object.getCode());
                builder.addInteger(columnInfo.errorCodeIndex, object.getErrorCode());
                builder.addString(columnInfo.errorEDescIndex, object.getErrorEDesc());
                builder.addInteger(columnInfo.logIDIndex, object.getLogID());
                builder.addString(columnInfo.sMArImgIndex, object.getSMArImg());
                builder.addString(columnInfo.sMArMsgIndex, object.getSMArMsg());
                builder.addString(columnInfo.sMEnImgIndex, object.getSMEnImg());
                builder.addString(columnInfo.sMEnMsgIndex, object.getSMEnMsg());
                builder.addInteger(columnInfo.typeIndex, object.getType());
                builder.addString(columnInfo.categoryCodeIndex, object.getCategoryCode());
                builder.addString(columnInfo.categoryCode2Index, object.getCategoryCode2());
                // createNewObject inserts a new row. In update mode this path is reached only
                // after the key lookup found no matching row.
                UncheckedRow row = builder.createNewObject();
                io.realm.BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                io.realm.internal.ColumnInfo rowColumnInfo = schema.getColumnInfo(Bill.class);
                List<String> excludeFields = Collections.emptyList();
                // Same order as the update path: set the context, construct, clear; false again
                // keeps construction-time setters from writing.
                context.set(realm, row, rowColumnInfo, false, excludeFields);
                BillRealmProxy proxyObject = new BillRealmProxy();
                context.clear();
                // Cached before the Enum items are copied, so any nested lookup of this source
                // Bill finds this proxy instead of creating another row.
                cache.put(object, proxyObject);
                RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList = object.getEnums();
                if (enumsList != null) {
                    RealmList<com.a2a.madfooatcom.efawateercom.model.Enum> proxyEnumsList = proxyObject.getEnums();
                    // The list is emptied before appending, so it ends up holding exactly the
                    // source items in source order.
                    proxyEnumsList.clear();
                    for (int i = 0; i < enumsList.size(); i++) {
                        com.a2a.madfooatcom.efawateercom.model.Enum enumsItem = enumsList.get(i);
                        com.a2a.madfooatcom.efawateercom.model.Enum cachedEnum = (com.a2a.madfooatcom.efawateercom.model.Enum) cache.get(enumsItem);
                        if (cachedEnum == null) {
                            RealmSchema enumSchema = realm.getSchema();
                            enumSchema.checkIndices();
                            // update is passed through as given, unlike the update branch, which
                            // passes true; when this path is reached from an unmatched update it
                            // is true as well.
                            cachedEnum = com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.copyOrUpdate(realm,
                                    (com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.EnumColumnInfo) enumSchema.getColumnInfo(com.a2a.madfooatcom.efawateercom.model.Enum.class),
                                    enumsItem, update, cache, flags);
                        }
                        proxyEnumsList.add(cachedEnum);
                    }
                }
                result = proxyObject;
            }
        }
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false, without reading any column. enums prints
     * as a count only, e.g. "RealmList<Enum>[3]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: Bill = proxy[{code:A1},{enums:RealmList<Enum>[0]},{errorCode:null},...]
        // with every column in schema order.
        StringBuilder stringBuilder = new StringBuilder("Bill = proxy[");
        stringBuilder.append("{code:");
        // A null field prints as the text null; a non-null field's getter runs twice, each time
        // through checkIfValid.
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enums:");
        // getEnums fills the enumsList cache if it was still empty.
        stringBuilder.append("RealmList<Enum>[").append(getEnums().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append(getErrorCode() != null ? getErrorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorEDesc:");
        stringBuilder.append(getErrorEDesc() != null ? getErrorEDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logID:");
        stringBuilder.append(getLogID() != null ? getLogID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sMArImg:");
        stringBuilder.append(getSMArImg() != null ? getSMArImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sMArMsg:");
        stringBuilder.append(getSMArMsg() != null ? getSMArMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sMEnImg:");
        stringBuilder.append(getSMEnImg() != null ? getSMEnImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sMEnMsg:");
        stringBuilder.append(getSMEnMsg() != null ? getSMEnMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryCode:");
        stringBuilder.append(getCategoryCode() != null ? getCategoryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryCode2:");
        stringBuilder.append(getCategoryCode2() != null ? getCategoryCode2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate and setEnums read another object's realm and row through this getter.
        return proxyState;
    }

    /**
     * The hash uses the same three values that equals compares: realm path, table name and row key.
     * The long index is folded into an int: 5 gives 5, while 4294967297 (2^32 + 1) XOR 1 leaves
     * only bit 32, which the cast drops, giving 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is by row identity, not by field values. Two objects match only if both are exactly
     * BillRealmProxy and their realm path, table name and row key agree. A plain unmanaged Bill never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (BillRealmProxy.class != o.getClass()) return false;
        BillRealmProxy aBill = (BillRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBill.proxyState.getRealm$realm().getPath();
        // Two null paths count as a match; one null and one non-null count as a mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBill.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared as longs, so two proxies built separately for the same row are
        // equal.
        if (proxyState.getRow$realm().getObjectKey() != aBill.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
