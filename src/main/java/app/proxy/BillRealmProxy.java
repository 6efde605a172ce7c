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
import app.proxy.a0;
import app.proxy.c0;
import app.proxy.g0;
import app.proxy.t;
import app.proxy.u;
import app.proxy.y;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of a Bill row. Every getter and setter reads or writes the realm row held in
 * proxyState, not fields of the superclass.
 */
public class BillRealmProxy extends Bill
    implements t2.b.o0.l, BillModelInterface {

    /**
     * Built once when the class loads. Its names, types and count must stay in step with
     * BillColumnInfo and with the accessors below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 12 equals the number of properties added below. Adding or removing a field
        // means changing it here and in BillColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Bill", 12, 0);
        builder.a("code", RealmFieldType.STRING, false, false, false);
        // enums holds links to objects of the Enum class, not a stored value.
        builder.a("enums", RealmFieldType.LIST, "Enum");
        builder.a("errorCode", RealmFieldType.INTEGER, false, false, false);
        builder.a("errorEDesc", RealmFieldType.STRING, false, false, false);
        builder.a("logID", RealmFieldType.INTEGER, false, false, false);
        builder.a("sMArImg", RealmFieldType.STRING, false, false, false);
        builder.a("sMArMsg", RealmFieldType.STRING, false, false, false);
        builder.a("sMEnImg", RealmFieldType.STRING, false, false, false);
        builder.a("sMEnMsg", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, false);
        // categoryCode is the primary key: copyOrUpdate looks rows up by it and setCategoryCode
        // refuses to change it. That is why its flags differ from the other columns.
        builder.a("categoryCode", RealmFieldType.STRING, true, true, false);
        builder.a("categoryCode2", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public BillColumnInfo columnInfo;
    public t<Bill> proxyState;
    public y<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList;

    /**
     * Column indices resolved by name from the runtime schema, so accessors index the row directly
     * instead of looking columns up on each call.
     */
    public static final class BillColumnInfo extends t2.b.o0.c {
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
            // 12 matches the number of columns resolved below.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Bill");
            this.codeIndex = a("code", "code", objectSchemaInfo);
            this.enumsIndex = a("enums", "enums", objectSchemaInfo);
            this.errorCodeIndex = a("errorCode", "errorCode", objectSchemaInfo);
            this.errorEDescIndex = a("errorEDesc", "errorEDesc", objectSchemaInfo);
            this.logIDIndex = a("logID", "logID", objectSchemaInfo);
            this.sMArImgIndex = a("sMArImg", "sMArImg", objectSchemaInfo);
            this.sMArMsgIndex = a("sMArMsg", "sMArMsg", objectSchemaInfo);
            this.sMEnImgIndex = a("sMEnImg", "sMEnImg", objectSchemaInfo);
            this.sMEnMsgIndex = a("sMEnMsg", "sMEnMsg", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.categoryCodeIndex = a("categoryCode", "categoryCode", objectSchemaInfo);
            this.categoryCode2Index = a("categoryCode2", "categoryCode2", objectSchemaInfo);
            // Used as the capacity of OsObjectBuilder in copyOrUpdate, so it must come from the
            // same schema as the indices above.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        /**
         * Copies every index from src to dst. Both must be BillColumnInfo or the casts throw
         * ClassCastException. A new column needs a line here as well.
         */
        @Override
        public final void a(t2.b.o0.c src, t2.b.o0.c dst) {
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
     * Construction depends on the context the caller filled just before (see copyOrUpdate). Q()
     * reads the realm, row, column info and flags from it.
     */
    public BillRealmProxy() {
        super(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
        Q();
        proxyState.a();
    }

    /**
     * Binds this proxy to context entries a–e. It returns at once if already bound, so a second
     * call keeps the first row.
     */
    @Override
    public void Q() {
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate stores the realm in a, the row in b, column info in c, false in d and the
        // exclude list in e before constructing a proxy.
        final t2.b.a.c context = (t2.b.a.c) t2.b.a.k_2.get();
        columnInfo = (BillColumnInfo) context.c;
        proxyState = new t<Bill>(this);
        proxyState.c = context.a;
        proxyState.b = context.b;
        proxyState.d = context.d;
        proxyState.e = context.e;
    }

    @Override
    public String getCode() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        // There are two write paths. While proxyState.a is set, the value goes straight to the
        // table by row index, and it is dropped unless proxyState.d is set; copyOrUpdate always
        // sets d to false. Otherwise null clears the column and any other value overwrites it. The
        // other setters follow this pattern.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.codeIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.codeIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.codeIndex);
            return;
        }
        proxyState.b.a(columnInfo.codeIndex, value);
    }

    /**
     * Builds the list wrapper on first use. Later calls return that same wrapper over this row's
     * link list.
     */
    @Override
    public y<com.a2a.madfooatcom.efawateercom.model.Enum> getEnums() {
        proxyState.c.b();
        // use the cached value if available
        if (enumsList != null) {
            return enumsList;
        } else {
            OsList osList = proxyState.b.i(columnInfo.enumsIndex);
            enumsList = new y<com.a2a.madfooatcom.efawateercom.model.Enum>(com.a2a.madfooatcom.efawateercom.model.Enum.class, osList, proxyState.c);
            return enumsList;
        }
    }

    /**
     * Replaces the links in enums with the given objects. A null value leaves the list empty.
     */
    @Override
    public void setEnums(y<com.a2a.madfooatcom.efawateercom.model.Enum> value) {
        if (proxyState.a) {
            // Besides the d check, the call is ignored when "enums" is in the exclude list taken
            // from the context.
            if (!proxyState.d || proxyState.e.contains("enums")) {
                return;
            }
            // Items not already managed (not t2.b.o0.l) are copied into this realm first, so only
            // managed objects get linked. Null items are kept as they are. This runs only when
            // value.c() is false.
            if (value != null && !value.c()) {
                u realm = (u) proxyState.c;
                y<com.a2a.madfooatcom.efawateercom.model.Enum> original = value;
                value = new y<com.a2a.madfooatcom.efawateercom.model.Enum>();
                for (com.a2a.madfooatcom.efawateercom.model.Enum item : original) {
                    if (item == null || item instanceof t2.b.o0.l) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[0]));
                    }
                }
            }
        }

        proxyState.c.b();
        OsList osList = proxyState.b.i(columnInfo.enumsIndex);
        // Example: 3 items over 3 existing links gives three in-place sets and no removals. 2
        // items over 3 links clears the list, then appends two.
        if (value != null && value.size() == osList.a()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.a2a.madfooatcom.efawateercom.model.Enum linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.a(i, ((t2.b.o0.l) linkedObject).C().b.h());
            }
        } else {
            // Otherwise, remove existing links & add the new ones.
            OsList.nativeRemoveAll(osList.d);
            // A null value still clears the existing links before returning.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.a2a.madfooatcom.efawateercom.model.Enum linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.d, ((t2.b.o0.l) linkedObject).C().b.h());
            }
        }
    }

    /**
     * k(...) detects an unset column, so a stored null comes back as null, not as a number.
     * getLogID and getType work the same way.
     */
    @Override
    public Integer getErrorCode() {
        proxyState.c.b();
        if (proxyState.b.k(columnInfo.errorCodeIndex)) {
            return null;
        } else {
            return (int) proxyState.b.g(columnInfo.errorCodeIndex);
        }
    }

    @Override
    public void setErrorCode(Integer value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.errorCodeIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.errorCodeIndex, row.h(), value.intValue(), true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.errorCodeIndex);
        } else {
            proxyState.b.a(columnInfo.errorCodeIndex, value.intValue());
        }
    }

    @Override
    public String getErrorEDesc() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.errorEDescIndex);
    }

    @Override
    public void setErrorEDesc(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.errorEDescIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.errorEDescIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.errorEDescIndex);
        } else {
            proxyState.b.a(columnInfo.errorEDescIndex, value);
        }
    }

    @Override
    public Integer getLogID() {
        proxyState.c.b();
        if (proxyState.b.k(columnInfo.logIDIndex)) {
            return null;
        } else {
            return (int) proxyState.b.g(columnInfo.logIDIndex);
        }
    }

    @Override
    public void setLogID(Integer value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.logIDIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.logIDIndex, row.h(), value.intValue(), true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.logIDIndex);
        } else {
            proxyState.b.a(columnInfo.logIDIndex, value.intValue());
        }
    }

    @Override
    public String getSMArImg() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.sMArImgIndex);
    }

    @Override
    public void setSMArImg(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.sMArImgIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.sMArImgIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.sMArImgIndex);
        } else {
            proxyState.b.a(columnInfo.sMArImgIndex, value);
        }
    }

    @Override
    public String getSMArMsg() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.sMArMsgIndex);
    }

    @Override
    public void setSMArMsg(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.sMArMsgIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.sMArMsgIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.sMArMsgIndex);
        } else {
            proxyState.b.a(columnInfo.sMArMsgIndex, value);
        }
    }

    @Override
    public String getSMEnImg() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.sMEnImgIndex);
    }

    @Override
    public void setSMEnImg(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.sMEnImgIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.sMEnImgIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.sMEnImgIndex);
        } else {
            proxyState.b.a(columnInfo.sMEnImgIndex, value);
        }
    }

    @Override
    public String getSMEnMsg() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.sMEnMsgIndex);
    }

    @Override
    public void setSMEnMsg(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.sMEnMsgIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.sMEnMsgIndex, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.sMEnMsgIndex);
        } else {
            proxyState.b.a(columnInfo.sMEnMsgIndex, value);
        }
    }

    @Override
    public Integer getType() {
        proxyState.c.b();
        if (proxyState.b.k(columnInfo.typeIndex)) {
            return null;
        } else {
            return (int) proxyState.b.g(columnInfo.typeIndex);
        }
    }

    @Override
    public void setType(Integer value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.typeIndex, row.h(), true);
            } else {
                row.j().a(columnInfo.typeIndex, row.h(), value.intValue(), true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.typeIndex);
        } else {
            proxyState.b.a(columnInfo.typeIndex, value.intValue());
        }
    }

    @Override
    public String getCategoryCode() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.categoryCodeIndex);
    }

    /**
     * Once set, categoryCode never changes. The a branch ignores the call; otherwise it always
     * throws RealmException after the realm check.
     */
    @Override
    public void setCategoryCode(String value) {
        if (proxyState.a) {
            // Primary Key
            return;
        }
        proxyState.c.b();
        throw new RealmException("Primary key field 'categoryCode' cannot be changed after object was created.");
    }

    @Override
    public String getCategoryCode2() {
        proxyState.c.b();
        return proxyState.b.h(columnInfo.categoryCode2Index);
    }

    @Override
    public void setCategoryCode2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            t2.b.o0.n row = proxyState.b;
            if (value == null) {
                row.j().a(columnInfo.categoryCode2Index, row.h(), true);
            } else {
                row.j().a(columnInfo.categoryCode2Index, row.h(), value, true);
            }
            return;
        }
        proxyState.c.b();
        if (value == null) {
            proxyState.b.b(columnInfo.categoryCode2Index);
        } else {
            proxyState.b.a(columnInfo.categoryCode2Index, value);
        }
    }

    public static BillColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BillColumnInfo(schemaInfo);
    }

    // Returns a managed copy of the object; with update set, an existing row with the same primary key is overwritten.
    public static Bill copyOrUpdate(u realm, BillColumnInfo columnInfo, Bill object, boolean update, Map<a0, t2.b.o0.l> cache, Set<ImportFlag> flags) {
        // Already-managed input is rejected when its realm's d differs from this realm's d. It is
        // returned unchanged when its e_3.c equals this realm's, and copied otherwise.
        if (object instanceof t2.b.o0.l) {
            t2.b.o0.l proxy = (t2.b.o0.l) object;
            if (proxy.C().c != null) {
                t2.b.a otherRealm = proxy.C().c;
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.e_3.c.equals(realm.e_3.c)) {
                    return object;
                }
            }
        }
        t2.b.a.c objectContext = (t2.b.a.c) t2.b.a.k_2.get();
        // The cache maps each source object to its managed copy and is shared with nested copies.
        // An object reached twice, or through a cycle, yields one row.
        t2.b.o0.l cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bill) cachedRealmObject;
        }
        BillRealmProxy realmObject = null;
        Bill result;
        boolean canUpdate;
        // The row is looked up by categoryCode, with a null key using the null lookup. -1 means no
        // row; the object is then inserted as new even though update was requested.
        if (update) {
            Table table = realm.l.b(Bill.class);
            long pkColumnIndex = columnInfo.categoryCodeIndex;
            String value = object.getCategoryCode();
            long rowIndex;
            if (value == null) {
                rowIndex = table.a(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                result = null;
                canUpdate = false;
            } else {
                // The context is filled only for the proxy constructor and reset in finally. A
                // throwing constructor therefore leaves no stale entries for the next proxy.
                try {
                    UncheckedRow row = table.e(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new BillRealmProxy();
                    // The proxy is cached before the fields are written, so nested copies that
                    // point back at this object reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
                result = realmObject;
            }
        } else {
            canUpdate = update;
            result = realmObject;
        }
        // Update path: every column of the found row, including the primary key, is written from
        // the source object.
        if (canUpdate) {
            Table table = realm.l.b(Bill.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.codeIndex, object.getCode());
            // Linked Enums are copied with update fixed to true. A null source list writes an
            // empty list in its place.
            y<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList = object.getEnums();
            if (enumsList != null) {
                y<com.a2a.madfooatcom.efawateercom.model.Enum> managedEnumsList = new y<com.a2a.madfooatcom.efawateercom.model.Enum>();
                for (int i = 0; i < enumsList.size(); i++) {
                    com.a2a.madfooatcom.efawateercom.model.Enum enumsItem = enumsList.get(i);
                    com.a2a.madfooatcom.efawateercom.model.Enum cachedEnum = (com.a2a.madfooatcom.efawateercom.model.Enum) cache.get(enumsItem);
                    if (cachedEnum == null) {
                        g0 schema = realm.l;
                        schema.a();
                        cachedEnum = com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.a(realm,
                                (com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.a) schema.f.a(com.a2a.madfooatcom.efawateercom.model.Enum.class),
                                enumsItem, true, cache, flags);
                    }
                    managedEnumsList.add(cachedEnum);
                }
                builder.a(columnInfo.enumsIndex, managedEnumsList);
            } else {
                builder.a(columnInfo.enumsIndex, new y());
            }
            builder.a(columnInfo.errorCodeIndex, object.getErrorCode());
            builder.a(columnInfo.errorEDescIndex, object.getErrorEDesc());
            builder.a(columnInfo.logIDIndex, object.getLogID());
            builder.a(columnInfo.sMArImgIndex, object.getSMArImg());
            builder.a(columnInfo.sMArMsgIndex, object.getSMArMsg());
            builder.a(columnInfo.sMEnImgIndex, object.getSMEnImg());
            builder.a(columnInfo.sMEnMsgIndex, object.getSMEnMsg());
            builder.a(columnInfo.typeIndex, object.getType());
            builder.a(columnInfo.categoryCodeIndex, object.getCategoryCode());
            builder.a(columnInfo.categoryCode2Index, object.getCategoryCode2());
            builder.b();
        } else {
            // Insert path. update can still be true here when no row had the key, and it is passed
            // on to nested Enum copies.
            t2.b.o0.l cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (Bill) cachedObject;
            } else {
                Table table = realm.l.b(Bill.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.a(columnInfo.codeIndex, object.getCode());
                builder.a(columnInfo.errorCodeIndex, object.getErrorCode());
                builder.a(columnInfo.errorEDescIndex, object.getErrorEDesc());
                builder.a(columnInfo.logIDIndex, object.getLogID());
                builder.a(columnInfo.sMArImgIndex, object.getSMArImg());
                builder.a(columnInfo.sMArMsgIndex, object.getSMArMsg());
                builder.a(columnInfo.sMEnImgIndex, object.getSMEnImg());
                builder.a(columnInfo.sMEnMsgIndex, object.getSMEnMsg());
                builder.a(columnInfo.typeIndex, object.getType());
                builder.a(columnInfo.categoryCodeIndex, object.getCategoryCode());
                builder.a(columnInfo.categoryCode2Index, object.getCategoryCode2());
                // Scalars go in with the row. enums is added only after the proxy exists and is
                // cached, so Enum items leading back to this Bill find it in the cache.
                UncheckedRow row = builder.a();
                t2.b.a.c context = (t2.b.a.c) t2.b.a.k_2.get();
                g0 schema = realm.i();
                schema.a();
                t2.b.o0.c rowColumnInfo = schema.f.a(Bill.class);
                List<String> excludeFields = Collections.emptyList();
                context.a = realm;
                context.b = row;
                context.c = rowColumnInfo;
                context.d = false;
                context.e = excludeFields;
                BillRealmProxy proxyObject = new BillRealmProxy();
                context.a();
                cache.put(object, proxyObject);
                y<com.a2a.madfooatcom.efawateercom.model.Enum> enumsList = object.getEnums();
                if (enumsList != null) {
                    y<com.a2a.madfooatcom.efawateercom.model.Enum> proxyEnumsList = proxyObject.getEnums();
                    // The list is cleared before appending, so the result holds exactly the source
                    // items in source order.
                    proxyEnumsList.clear();
                    for (int i = 0; i < enumsList.size(); i++) {
                        com.a2a.madfooatcom.efawateercom.model.Enum enumsItem = enumsList.get(i);
                        com.a2a.madfooatcom.efawateercom.model.Enum cachedEnum = (com.a2a.madfooatcom.efawateercom.model.Enum) cache.get(enumsItem);
                        if (cachedEnum == null) {
                            g0 enumSchema = realm.l;
                            enumSchema.a();
                            cachedEnum = com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.a(realm,
                                    (com_a2a_madfooatcom_efawateercom_model_EnumRealmProxy.a) enumSchema.f.a(com.a2a.madfooatcom.efawateercom.model.Enum.class),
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
     * Returns "Invalid object" when c0.a(this) is false, without reading any column. enums prints
     * as a count only, e.g. "RealmList<Enum>[3]".
     */
    @Override
    public String toString() {
        if (!c0.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Bill = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enums:");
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
    public t<?> C() {
        return proxyState;
    }

    /**
     * The hash uses the same three values that equals compares: e_3.c, table name and row index.
     * The long index is folded into an int: 5 gives 5, while 4294967297 (2^32 + 1) XOR 1 leaves
     * only bit 32, which the cast drops, giving 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c.e_3.c;
        String tableName = proxyState.b.j().c();
        long rowIndex = proxyState.b.h();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is by row identity, not by field values. Two objects match only if both are exactly
     * BillRealmProxy and their e_3.c, table name and row index agree. A plain unmanaged Bill never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (BillRealmProxy.class != o.getClass()) return false;
        BillRealmProxy aBill = (BillRealmProxy)o;

        String path = proxyState.c.e_3.c;
        String otherPath = aBill.proxyState.c.e_3.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b.j().c();
        String otherTableName = aBill.proxyState.b.j().c();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b.h() != aBill.proxyState.b.h()) return false;

        return true;
    }

}
