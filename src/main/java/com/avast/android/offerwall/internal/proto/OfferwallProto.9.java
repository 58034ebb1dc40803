package com.avast.android.offerwall.internal.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Holder class for the generated message types. ClientParameters is the message type defined here.
 */
public final class OfferwallProto {
    /**
     * Immutable message of optional int64, string and bool fields, plus four repeated fields: two
     * string lists and two int32 lists. Each optional field has its own bit in bitField0_ to
     * bitField6_ that records presence. Presence is separate from the value, so a field explicitly
     * set to 0, false or "" still reports has...() as true.
     */
    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {
        /**
         * Shared parser for this message. parsePartialFrom skips the required-field check. The
         * parseFrom methods of AbstractParser run that check after this step.
         */
        public static Parser<ClientParameters> PARSER = new AbstractParser<ClientParameters>() {
            @Override
            public ClientParameters parsePartialFrom(CodedInputStream input, ExtensionRegistryLite exte) throws InvalidProtocolBufferException {
                // All decoding happens in this stream constructor. A malformed stream surfaces
                // here as InvalidProtocolBufferException.
                return new ClientParameters(input, exte);
            }
        };

        /**
         * One shared instance with every optional field absent and every list empty. mergeFrom
         * compares against it by identity and skips the merge.
         */
        private static final ClientParameters DEFAULT_INSTANCE = new ClientParameters(true);

        /**
         * Cached byte length of the packed elements of int32ListField12. -1 means it has not been
         * computed yet. The message is immutable, so once computed the value stays valid.
         */
        private int int32ListField12MemoizedSerializedSize = -1;

        /**
         * Same cache as above, for int32ListField35.
         */
        private int int32ListField35MemoizedSerializedSize = -1;

        /**
         * Cached result of the initialization check, with three states: -1 not yet checked, 0
         * false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Cached total encoded size of the message. -1 means it has not been computed yet.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Presence bits for field numbers 1 to 32. Field N uses bit N-1, so stringField10 is bit 9
         * = 0x200. Each later bitFieldK_ covers the next 32 numbers. In general, field N lives in
         * word (N-1)/32 at bit (N-1)%32.
         */
        private int bitField0_;

        private long int64Field1;

        /**
         * Repeated field, with no has...() accessor. Its emptiness alone tells whether it holds
         * anything, and mergeFrom tests it that way.
         */
        private LazyStringList stringListField5;

        private List<Integer> int32ListField12;

        private List<Integer> int32ListField35;

        private LazyStringList stringListField179;

        private long int64Field2;

        private long int64Field3;

        private long int64Field4;

        private long int64Field6;

        private long int64Field7;

        private long int64Field8;

        private long int64Field9;

        /**
         * String fields are held as Object so they can keep either a decoded String or the
         * undecoded ByteString. mergeFrom copies the reference as it stands, so no decoding or
         * encoding happens during a merge.
         */
        private Object stringField10;

        private Object stringField11;

        private long int64Field13;

        private long int64Field14;

        private long int64Field15;

        private Object stringField16;

        private long int64Field17;

        private long int64Field18;

        private long int64Field19;

        private long int64Field20;

        private long int64Field21;

        private long int64Field22;

        private Object stringField23;

        private long int64Field24;

        private Object stringField25;

        private Object stringField26;

        private long int64Field27;

        private long int64Field28;

        private Object stringField29;

        private Object stringField30;

        private Object stringField31;

        private long int64Field32;

        private Object stringField33;

        private long int64Field34;

        /**
         * Presence bits for fields 33 to 64. stringField33 is bit 0, and stringField64 is bit 31,
         * the int's sign bit.
         */
        private int bitField1_;

        private long int64Field36;

        private Object stringField37;

        private long int64Field38;

        private long int64Field39;

        private long int64Field40;

        private long int64Field41;

        private long int64Field42;

        private long int64Field43;

        private long int64Field44;

        private long int64Field45;

        private long int64Field46;

        private long int64Field47;

        private Object stringField48;

        private Object stringField49;

        private long int64Field50;

        private long int64Field51;

        private long int64Field52;

        private Object stringField53;

        private Object stringField54;

        private Object stringField55;

        private long int64Field56;

        private Object stringField57;

        private Object stringField58;

        private long int64Field59;

        private Object stringField60;

        private Object stringField61;

        private Object stringField62;

        private Object stringField63;

        private Object stringField64;

        private Object stringField65;

        private Object stringField66;

        private long int64Field67;

        /**
         * Presence bits for fields 65 to 96. stringField65 is bit 0 and stringField69 is bit 4 =
         * 0x10.
         */
        private int bitField2_;

        private long int64Field68;

        private Object stringField69;

        private long int64Field70;

        private long int64Field71;

        private long int64Field72;

        private long int64Field73;

        private Object stringField74;

        private Object stringField75;

        private Object stringField76;

        private Object stringField77;

        private Object stringField78;

        private long int64Field79;

        private long int64Field80;

        private long int64Field81;

        private long int64Field82;

        private long int64Field83;

        private long int64Field84;

        private long int64Field85;

        private long int64Field86;

        private Object stringField87;

        private long int64Field88;

        private Object stringField89;

        private long int64Field90;

        private Object stringField91;

        private long int64Field92;

        private long int64Field93;

        private long int64Field94;

        private long int64Field95;

        private long int64Field96;

        private Object stringField97;

        private long int64Field98;

        private long int64Field99;

        /**
         * Presence bits for fields 97 to 128. stringField97 is bit 0 and stringField128 is bit 31.
         */
        private int bitField3_;

        private Object stringField100;

        private Object stringField101;

        private Object stringField102;

        private long int64Field103;

        private Object stringField105;

        private long int64Field106;

        private Object stringField107;

        private long int64Field108;

        private long int64Field109;

        private Object stringField110;

        private long int64Field111;

        private Object stringField112;

        private Object stringField113;

        private long int64Field115;

        private Object stringField117;

        private long int64Field119;

        private long int64Field121;

        private long int64Field122;

        private Object stringField123;

        private long int64Field124;

        private long int64Field125;

        private Object stringField126;

        private Object stringField127;

        private Object stringField128;

        private Object stringField129;

        private Object stringField130;

        private Object stringField131;

        /**
         * Presence bits for fields 129 to 160. stringField129 is bit 0 and stringField160 is bit
         * 31.
         */
        private int bitField4_;

        private Object stringField132;

        private Object stringField133;

        private Object stringField134;

        private Object stringField135;

        private Object stringField136;

        private long int64Field137;

        private long int64Field138;

        private long int64Field139;

        private Object stringField140;

        private long int64Field141;

        private Object stringField142;

        private Object stringField143;

        private Object stringField144;

        private Object stringField145;

        private Object stringField146;

        private Object stringField147;

        private Object stringField148;

        private Object stringField149;

        private Object stringField150;

        private long int64Field151;

        private Object stringField152;

        private Object stringField153;

        private Object stringField154;

        private Object stringField155;

        private Object stringField156;

        private Object stringField157;

        private Object stringField158;

        private long int64Field159;

        private Object stringField160;

        private long int64Field161;

        private long int64Field162;

        private Object stringField163;

        /**
         * Presence bits for fields 161 onward. stringField163 is bit 2 = 4. The ownership bit of
         * stringListField179 is bit 18 = 0x40000.
         */
        private int bitField5_;

        private long int64Field165;

        private long int64Field166;

        private long int64Field167;

        private long int64Field169;

        private long int64Field170;

        private Object stringField171;

        private Object stringField173;

        private Object stringField174;

        private Object stringField175;

        private long int64Field176;

        private Object stringField177;

        private long int64Field178;

        /**
         * Optional bool. A present false is distinct from an absent field, and mergeFrom copies a
         * present false.
         */
        private boolean boolField180;

        private Object stringField181;

        private long int64Field182;

        private boolean boolField183;

        private Object stringField184;

        private long int64Field185;

        private Object stringField186;

        private long int64Field187;

        private Object stringField188;

        private Object stringField189;

        private long int64Field190;

        private long int64Field191;

        private Object stringField193;

        private Object stringField194;

        private long int64Field195;

        private long int64Field196;

        /**
         * Presence bits for fields 193 onward. stringField193 is bit 0 and stringField200 is bit 7
         * = 0x80.
         */
        private int bitField6_;

        private Object stringField197;

        private long int64Field198;

        private Object stringField199;

        private Object stringField200;

        /**
         * Mutable counterpart used to build or merge a ClientParameters. Its bitFieldK_ words map
         * field numbers to bits the same way the message does. The exception is repeated fields:
         * there the bit means the builder owns a private, modifiable list, not that the field is
         * present.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ClientParameters, Builder> implements ClientParametersOrBuilder {
            private long int64Field20;
            private long int64Field22;
            private long int64Field24;
            private long int64Field27;
            private long int64Field28;
            private long int64Field32;
            private long int64Field34;
            private long int64Field36;
            private long int64Field38;
            private long int64Field39;
            private long int64Field40;
            private long int64Field41;
            private long int64Field42;
            private long int64Field43;
            private long int64Field45;
            /**
             * Builder bits for fields 1 to 32, with the same numbering as the message's
             * bitField0_.
             */
            private int bitField0_;
            private long int64Field72;
            private long int64Field73;
            private long int64Field79;
            private long int64Field80;
            private long int64Field81;
            private long int64Field82;
            private long int64Field83;
            private long int64Field84;
            private long int64Field85;
            private long int64Field86;
            private long int64Field88;
            private long int64Field90;
            private long int64Field92;
            private long int64Field93;
            private long int64Field94;
            private long int64Field95;
            private long int64Field96;
            private long int64Field46;
            private long int64Field47;
            private long int64Field50;
            private long int64Field52;
            private long int64Field56;
            private long int64Field59;
            private long int64Field67;
            private long int64Field68;
            private long int64Field70;
            private long int64Field71;
            /**
             * Builder bits for fields 33 to 64, with the same numbering as the message's
             * bitField1_.
             */
            private int bitField1_;
            private long int64Field125;
            private long int64Field137;
            private long int64Field138;
            private long int64Field139;
            private long int64Field141;
            private long int64Field98;
            private long int64Field99;

            /**
             * Merges param into this builder. A field present in param overwrites the builder's
             * value. A field absent in param leaves the builder's value untouched. Repeated fields
             * are appended after the builder's own elements. A null param throws
             * NullPointerException at the first has...() call. Returns this so calls can be
             * chained.
             */
            public Builder mergeFrom(ClientParameters param) {
                // Identity check, not equals(). The default instance has nothing present and only
                // empty lists, so merging it would change nothing.
                if (param != ClientParameters.getDefaultInstance()) {
                    // int64 and bool fields go through their setters. String fields further down
                    // set their presence bit by hand and assign the stored Object directly.
                    if (param.hasInt64Field1()) {
                        setInt64Field1(param.getInt64Field1());
                    }
                    if (param.hasInt64Field2()) {
                        setInt64Field2(param.getInt64Field2());
                    }
                    if (param.hasInt64Field3()) {
                        setInt64Field3(param.getInt64Field3());
                    }
                    if (param.hasInt64Field4()) {
                        setInt64Field4(param.getInt64Field4());
                    }
                    // Repeated values are appended, never replaced. A builder holding ["a"] merged
                    // with ["b", "c"] ends up with ["a", "b", "c"].
                    if (!param.stringListField5.isEmpty()) {
                        // If the builder's list is empty, it adopts param's list object instead of
                        // copying its elements.
                        if (stringListField5.isEmpty()) {
                            stringListField5 = param.stringListField5;
                            // Clearing bit 4 (0x10, field 5) marks the adopted list as shared
                            // rather than owned. Any later change must first go through
                            // ensureStringListField5IsMutable, which makes a private copy. Without
                            // the cleared bit, a later add could write into the list of an
                            // immutable message.
                            bitField0_ &= ~0x10;
                        } else {
                            // Both lists hold elements, so the builder's list must be its own
                            // modifiable copy before param's elements are added.
                            ensureStringListField5IsMutable();
                            stringListField5.addAll(param.stringListField5);
                        }
                    }
                    if (param.hasInt64Field6()) {
                        setInt64Field6(param.getInt64Field6());
                    }
                    if (param.hasInt64Field7()) {
                        setInt64Field7(param.getInt64Field7());
                    }
                    if (param.hasInt64Field8()) {
                        setInt64Field8(param.getInt64Field8());
                    }
                    if (param.hasInt64Field9()) {
                        setInt64Field9(param.getInt64Field9());
                    }
                    if (param.hasStringField10()) {
                        // The bit is set by hand because the string is assigned directly on the
                        // next line without a setter. 0x200 is bit 9, which is field 10.
                        bitField0_ |= 0x200;
                        stringField10 = param.stringField10;
                    }
                    if (param.hasStringField11()) {
                        bitField0_ |= 0x400;
                        stringField11 = param.stringField11;
                    }
                    // Same adopt-or-append rule as stringListField5. The 0x800 cleared below is
                    // bit 11, which is field 12.
                    if (!param.int32ListField12.isEmpty()) {
                        if (int32ListField12.isEmpty()) {
                            int32ListField12 = param.int32ListField12;
                            bitField0_ &= ~0x800;
                        } else {
                            ensureInt32ListField12IsMutable();
                            int32ListField12.addAll(param.int32ListField12);
                        }
                    }
                    if (param.hasInt64Field13()) {
                        setInt64Field13(param.getInt64Field13());
                    }
                    if (param.hasInt64Field14()) {
                        setInt64Field14(param.getInt64Field14());
                    }
                    if (param.hasInt64Field15()) {
                        setInt64Field15(param.getInt64Field15());
                    }
                    if (param.hasStringField16()) {
                        bitField0_ |= 0x8000;
                        stringField16 = param.stringField16;
                    }
                    if (param.hasInt64Field17()) {
                        setInt64Field17(param.getInt64Field17());
                    }
                    if (param.hasInt64Field18()) {
                        setInt64Field18(param.getInt64Field18());
                    }
                    if (param.hasInt64Field19()) {
                        setInt64Field19(param.getInt64Field19());
                    }
                    if (param.hasInt64Field20()) {
                        setInt64Field20(param.getInt64Field20());
                    }
                    if (param.hasInt64Field21()) {
                        setInt64Field21(param.getInt64Field21());
                    }
                    if (param.hasInt64Field22()) {
                        setInt64Field22(param.getInt64Field22());
                    }
                    if (param.hasStringField23()) {
                        // 0x400000 is bit 22, which is field 23 (23 - 1).
                        bitField0_ |= 0x400000;
                        stringField23 = param.stringField23;
                    }
                    if (param.hasInt64Field24()) {
                        setInt64Field24(param.getInt64Field24());
                    }
                    if (param.hasStringField25()) {
                        bitField0_ |= 0x1000000;
                        stringField25 = param.stringField25;
                    }
                    if (param.hasStringField26()) {
                        bitField0_ |= 0x2000000;
                        stringField26 = param.stringField26;
                    }
                    if (param.hasInt64Field27()) {
                        setInt64Field27(param.getInt64Field27());
                    }
                    if (param.hasInt64Field28()) {
                        setInt64Field28(param.getInt64Field28());
                    }
                    if (param.hasStringField29()) {
                        bitField0_ |= 0x10000000;
                        stringField29 = param.stringField29;
                    }
                    if (param.hasStringField30()) {
                        bitField0_ |= 0x20000000;
                        stringField30 = param.stringField30;
                    }
                    if (param.hasStringField31()) {
                        bitField0_ |= 0x40000000;
                        stringField31 = param.stringField31;
                    }
                    if (param.hasInt64Field32()) {
                        setInt64Field32(param.getInt64Field32());
                    }
                    // First field stored in bitField1_: field 33 is bit 0.
                    if (param.hasStringField33()) {
                        bitField1_ |= 1;
                        stringField33 = param.stringField33;
                    }
                    if (param.hasInt64Field34()) {
                        setInt64Field34(param.getInt64Field34());
                    }
                    // Same adopt-or-append rule. The ownership bit is bit 2 of bitField1_ (35 - 33
                    // = 2), so ~4 clears it.
                    if (!param.int32ListField35.isEmpty()) {
                        if (int32ListField35.isEmpty()) {
                            int32ListField35 = param.int32ListField35;
                            bitField1_ &= ~4;
                        } else {
                            ensureInt32ListField35IsMutable();
                            int32ListField35.addAll(param.int32ListField35);
                        }
                    }
                    if (param.hasInt64Field36()) {
                        setInt64Field36(param.getInt64Field36());
                    }
                    if (param.hasStringField37()) {
                        bitField1_ |= 0x10;
                        stringField37 = param.stringField37;
                    }
                    if (param.hasInt64Field38()) {
                        setInt64Field38(param.getInt64Field38());
                    }
                    if (param.hasInt64Field39()) {
                        setInt64Field39(param.getInt64Field39());
                    }
                    if (param.hasInt64Field40()) {
                        setInt64Field40(param.getInt64Field40());
                    }
                    if (param.hasInt64Field41()) {
                        setInt64Field41(param.getInt64Field41());
                    }
                    if (param.hasInt64Field42()) {
                        setInt64Field42(param.getInt64Field42());
                    }
                    if (param.hasInt64Field43()) {
                        setInt64Field43(param.getInt64Field43());
                    }
                    if (param.hasInt64Field44()) {
                        setInt64Field44(param.getInt64Field44());
                    }
                    if (param.hasInt64Field45()) {
                        setInt64Field45(param.getInt64Field45());
                    }
                    if (param.hasInt64Field46()) {
                        setInt64Field46(param.getInt64Field46());
                    }
                    if (param.hasInt64Field47()) {
                        setInt64Field47(param.getInt64Field47());
                    }
                    if (param.hasStringField48()) {
                        // 0x8000 is bit 15 of bitField1_, which is field 48 (48 - 33).
                        bitField1_ |= 0x8000;
                        stringField48 = param.stringField48;
                    }
                    if (param.hasStringField49()) {
                        bitField1_ |= 0x10000;
                        stringField49 = param.stringField49;
                    }
                    if (param.hasInt64Field50()) {
                        setInt64Field50(param.getInt64Field50());
                    }
                    if (param.hasInt64Field51()) {
                        setInt64Field51(param.getInt64Field51());
                    }
                    if (param.hasInt64Field52()) {
                        setInt64Field52(param.getInt64Field52());
                    }
                    if (param.hasStringField53()) {
                        bitField1_ |= 0x100000;
                        stringField53 = param.stringField53;
                    }
                    if (param.hasStringField54()) {
                        bitField1_ |= 0x200000;
                        stringField54 = param.stringField54;
                    }
                    if (param.hasStringField55()) {
                        bitField1_ |= 0x400000;
                        stringField55 = param.stringField55;
                    }
                    if (param.hasInt64Field56()) {
                        setInt64Field56(param.getInt64Field56());
                    }
                    if (param.hasStringField57()) {
                        bitField1_ |= 0x1000000;
                        stringField57 = param.stringField57;
                    }
                    if (param.hasStringField58()) {
                        bitField1_ |= 0x2000000;
                        stringField58 = param.stringField58;
                    }
                    if (param.hasInt64Field59()) {
                        setInt64Field59(param.getInt64Field59());
                    }
                    if (param.hasStringField60()) {
                        bitField1_ |= 0x8000000;
                        stringField60 = param.stringField60;
                    }
                    if (param.hasStringField61()) {
                        bitField1_ |= 0x10000000;
                        stringField61 = param.stringField61;
                    }
                    if (param.hasStringField62()) {
                        bitField1_ |= 0x20000000;
                        stringField62 = param.stringField62;
                    }
                    if (param.hasStringField63()) {
                        bitField1_ |= 0x40000000;
                        stringField63 = param.stringField63;
                    }
                    if (param.hasStringField64()) {
                        // 0x80000000 is the sign bit. OR-ing it in still sets just that one bit,
                        // so the negative int value is expected.
                        bitField1_ |= 0x80000000;
                        stringField64 = param.stringField64;
                    }
                    // From field 65 on, bits go into bitField2_, restarting at bit 0.
                    if (param.hasStringField65()) {
                        bitField2_ |= 1;
                        stringField65 = param.stringField65;
                    }
                    if (param.hasStringField66()) {
                        bitField2_ |= 2;
                        stringField66 = param.stringField66;
                    }
                    if (param.hasInt64Field67()) {
                        setInt64Field67(param.getInt64Field67());
                    }
                    if (param.hasInt64Field68()) {
                        setInt64Field68(param.getInt64Field68());
                    }
                    if (param.hasStringField69()) {
                        bitField2_ |= 0x10;
                        stringField69 = param.stringField69;
                    }
                    if (param.hasInt64Field70()) {
                        setInt64Field70(param.getInt64Field70());
                    }
                    if (param.hasInt64Field71()) {
                        setInt64Field71(param.getInt64Field71());
                    }
                    if (param.hasInt64Field72()) {
                        setInt64Field72(param.getInt64Field72());
                    }
                    if (param.hasInt64Field73()) {
                        setInt64Field73(param.getInt64Field73());
                    }
                    if (param.hasStringField74()) {
                        bitField2_ |= 0x200;
                        stringField74 = param.stringField74;
                    }
                    if (param.hasStringField75()) {
                        bitField2_ |= 0x400;
                        stringField75 = param.stringField75;
                    }
                    if (param.hasStringField76()) {
                        bitField2_ |= 0x800;
                        stringField76 = param.stringField76;
                    }
                    if (param.hasStringField77()) {
                        bitField2_ |= 0x1000;
                        stringField77 = param.stringField77;
                    }
                    if (param.hasStringField78()) {
                        bitField2_ |= 0x2000;
                        stringField78 = param.stringField78;
                    }
                    if (param.hasInt64Field79()) {
                        setInt64Field79(param.getInt64Field79());
                    }
                    if (param.hasInt64Field80()) {
                        setInt64Field80(param.getInt64Field80());
                    }
                    if (param.hasInt64Field81()) {
                        setInt64Field81(param.getInt64Field81());
                    }
                    if (param.hasInt64Field82()) {
                        setInt64Field82(param.getInt64Field82());
                    }
                    if (param.hasInt64Field83()) {
                        setInt64Field83(param.getInt64Field83());
                    }
                    if (param.hasInt64Field84()) {
                        setInt64Field84(param.getInt64Field84());
                    }
                    if (param.hasInt64Field85()) {
                        setInt64Field85(param.getInt64Field85());
                    }
                    if (param.hasInt64Field86()) {
                        setInt64Field86(param.getInt64Field86());
                    }
                    if (param.hasStringField87()) {
                        // 0x400000 is bit 22 of bitField2_, which is field 87 (87 - 65).
                        bitField2_ |= 0x400000;
                        stringField87 = param.stringField87;
                    }
                    if (param.hasInt64Field88()) {
                        setInt64Field88(param.getInt64Field88());
                    }
                    if (param.hasStringField89()) {
                        bitField2_ |= 0x1000000;
                        stringField89 = param.stringField89;
                    }
                    if (param.hasInt64Field90()) {
                        setInt64Field90(param.getInt64Field90());
                    }
                    if (param.hasStringField91()) {
                        bitField2_ |= 0x4000000;
                        stringField91 = param.stringField91;
                    }
                    if (param.hasInt64Field92()) {
                        setInt64Field92(param.getInt64Field92());
                    }
                    if (param.hasInt64Field93()) {
                        setInt64Field93(param.getInt64Field93());
                    }
                    if (param.hasInt64Field94()) {
                        setInt64Field94(param.getInt64Field94());
                    }
                    if (param.hasInt64Field95()) {
                        setInt64Field95(param.getInt64Field95());
                    }
                    if (param.hasInt64Field96()) {
                        setInt64Field96(param.getInt64Field96());
                    }
                    // From field 97 on, bits go into bitField3_: field 97 is bit 0.
                    if (param.hasStringField97()) {
                        bitField3_ |= 1;
                        stringField97 = param.stringField97;
                    }
                    if (param.hasInt64Field98()) {
                        setInt64Field98(param.getInt64Field98());
                    }
                    if (param.hasInt64Field99()) {
                        setInt64Field99(param.getInt64Field99());
                    }
                    if (param.hasStringField100()) {
                        // Field 100 is bit 3 of bitField3_ (100 - 97 = 3), which is 8.
                        bitField3_ |= 8;
                        stringField100 = param.stringField100;
                    }
                    if (param.hasStringField101()) {
                        bitField3_ |= 0x10;
                        stringField101 = param.stringField101;
                    }
                    if (param.hasStringField102()) {
                        bitField3_ |= 0x20;
                        stringField102 = param.stringField102;
                    }
                    if (param.hasInt64Field103()) {
                        setInt64Field103(param.getInt64Field103());
                    }
                    if (param.hasInt64Field104()) {
                        setInt64Field104(param.getInt64Field104());
                    }
                    if (param.hasStringField105()) {
                        bitField3_ |= 0x100;
                        stringField105 = param.stringField105;
                    }
                    if (param.hasInt64Field106()) {
                        setInt64Field106(param.getInt64Field106());
                    }
                    if (param.hasStringField107()) {
                        bitField3_ |= 0x400;
                        stringField107 = param.stringField107;
                    }
                    if (param.hasInt64Field108()) {
                        setInt64Field108(param.getInt64Field108());
                    }
                    if (param.hasInt64Field109()) {
                        setInt64Field109(param.getInt64Field109());
                    }
                    if (param.hasStringField110()) {
                        bitField3_ |= 0x2000;
                        stringField110 = param.stringField110;
                    }
                    if (param.hasInt64Field111()) {
                        setInt64Field111(param.getInt64Field111());
                    }
                    if (param.hasStringField112()) {
                        bitField3_ |= 0x8000;
                        stringField112 = param.stringField112;
                    }
                    if (param.hasStringField113()) {
                        bitField3_ |= 0x10000;
                        stringField113 = param.stringField113;
                    }
                    if (param.hasInt64Field114()) {
                        setInt64Field114(param.getInt64Field114());
                    }
                    if (param.hasInt64Field115()) {
                        setInt64Field115(param.getInt64Field115());
                    }
                    if (param.hasInt64Field116()) {
                        setInt64Field116(param.getInt64Field116());
                    }
                    if (param.hasStringField117()) {
                        bitField3_ |= 0x100000;
                        stringField117 = param.stringField117;
                    }
                    if (param.hasInt64Field118()) {
                        setInt64Field118(param.getInt64Field118());
                    }
                    if (param.hasInt64Field119()) {
                        setInt64Field119(param.getInt64Field119());
                    }
                    if (param.hasInt64Field120()) {
                        setInt64Field120(param.getInt64Field120());
                    }
                    if (param.hasInt64Field121()) {
                        setInt64Field121(param.getInt64Field121());
                    }
                    if (param.hasInt64Field122()) {
                        setInt64Field122(param.getInt64Field122());
                    }
                    if (param.hasStringField123()) {
                        bitField3_ |= 0x4000000;
                        stringField123 = param.stringField123;
                    }
                    if (param.hasInt64Field124()) {
                        setInt64Field124(param.getInt64Field124());
                    }
                    if (param.hasInt64Field125()) {
                        setInt64Field125(param.getInt64Field125());
                    }
                    if (param.hasStringField126()) {
                        bitField3_ |= 0x20000000;
                        stringField126 = param.stringField126;
                    }
                    if (param.hasStringField127()) {
                        bitField3_ |= 0x40000000;
                        stringField127 = param.stringField127;
                    }
                    if (param.hasStringField128()) {
                        // Field 128 is the last field in bitField3_ and takes its sign bit.
                        bitField3_ |= 0x80000000;
                        stringField128 = param.stringField128;
                    }
                    // From field 129 on, bits go into bitField4_, restarting at bit 0.
                    if (param.hasStringField129()) {
                        bitField4_ |= 1;
                        stringField129 = param.stringField129;
                    }
                    if (param.hasStringField130()) {
                        bitField4_ |= 2;
                        stringField130 = param.stringField130;
                    }
                    if (param.hasStringField131()) {
                        bitField4_ |= 4;
                        stringField131 = param.stringField131;
                    }
                    if (param.hasStringField132()) {
                        bitField4_ |= 8;
                        stringField132 = param.stringField132;
                    }
                    if (param.hasStringField133()) {
                        bitField4_ |= 0x10;
                        stringField133 = param.stringField133;
                    }
                    if (param.hasStringField134()) {
                        bitField4_ |= 0x20;
                        stringField134 = param.stringField134;
                    }
                    if (param.hasStringField135()) {
                        bitField4_ |= 0x40;
                        stringField135 = param.stringField135;
                    }
                    if (param.hasStringField136()) {
                        bitField4_ |= 0x80;
                        stringField136 = param.stringField136;
                    }
                    if (param.hasInt64Field137()) {
                        setInt64Field137(param.getInt64Field137());
                    }
                    if (param.hasInt64Field138()) {
                        setInt64Field138(param.getInt64Field138());
                    }
                    if (param.hasInt64Field139()) {
                        setInt64Field139(param.getInt64Field139());
                    }
                    if (param.hasStringField140()) {
                        bitField4_ |= 0x800;
                        stringField140 = param.stringField140;
                    }
                    if (param.hasInt64Field141()) {
                        setInt64Field141(param.getInt64Field141());
                    }
                    if (param.hasStringField142()) {
                        bitField4_ |= 0x2000;
                        stringField142 = param.stringField142;
                    }
                    if (param.hasStringField143()) {
                        bitField4_ |= 0x4000;
                        stringField143 = param.stringField143;
                    }
                    if (param.hasStringField144()) {
                        bitField4_ |= 0x8000;
                        stringField144 = param.stringField144;
                    }
                    if (param.hasStringField145()) {
                        bitField4_ |= 0x10000;
                        stringField145 = param.stringField145;
                    }
                    if (param.hasStringField146()) {
                        bitField4_ |= 0x20000;
                        stringField146 = param.stringField146;
                    }
                    if (param.hasStringField147()) {
                        bitField4_ |= 0x40000;
                        stringField147 = param.stringField147;
                    }
                    if (param.hasStringField148()) {
                        bitField4_ |= 0x80000;
                        stringField148 = param.stringField148;
                    }
                    if (param.hasStringField149()) {
                        bitField4_ |= 0x100000;
                        stringField149 = param.stringField149;
                    }
                    if (param.hasStringField150()) {
                        bitField4_ |= 0x200000;
                        stringField150 = param.stringField150;
                    }
                    if (param.hasInt64Field151()) {
                        setInt64Field151(param.getInt64Field151());
                    }
                    if (param.hasStringField152()) {
                        bitField4_ |= 0x800000;
                        stringField152 = param.stringField152;
                    }
                    if (param.hasStringField153()) {
                        bitField4_ |= 0x1000000;
                        stringField153 = param.stringField153;
                    }
                    if (param.hasStringField154()) {
                        bitField4_ |= 0x2000000;
                        stringField154 = param.stringField154;
                    }
                    if (param.hasStringField155()) {
                        bitField4_ |= 0x4000000;
                        stringField155 = param.stringField155;
                    }
                    if (param.hasStringField156()) {
                        bitField4_ |= 0x8000000;
                        stringField156 = param.stringField156;
                    }
                    if (param.hasStringField157()) {
                        bitField4_ |= 0x10000000;
                        stringField157 = param.stringField157;
                    }
                    if (param.hasStringField158()) {
                        bitField4_ |= 0x20000000;
                        stringField158 = param.stringField158;
                    }
                    if (param.hasInt64Field159()) {
                        setInt64Field159(param.getInt64Field159());
                    }
                    if (param.hasStringField160()) {
                        // Field 160 is bit 31 of bitField4_, its sign bit.
                        bitField4_ |= 0x80000000;
                        stringField160 = param.stringField160;
                    }
                    if (param.hasInt64Field161()) {
                        setInt64Field161(param.getInt64Field161());
                    }
                    if (param.hasInt64Field162()) {
                        setInt64Field162(param.getInt64Field162());
                    }
                    // Field 163 goes into bitField5_ at bit 2 (163 - 161 = 2), which is 4.
                    if (param.hasStringField163()) {
                        bitField5_ |= 4;
                        stringField163 = param.stringField163;
                    }
                    if (param.hasInt64Field164()) {
                        setInt64Field164(param.getInt64Field164());
                    }
                    if (param.hasInt64Field165()) {
                        setInt64Field165(param.getInt64Field165());
                    }
                    if (param.hasInt64Field166()) {
                        setInt64Field166(param.getInt64Field166());
                    }
                    if (param.hasInt64Field167()) {
                        setInt64Field167(param.getInt64Field167());
                    }
                    if (param.hasInt64Field168()) {
                        setInt64Field168(param.getInt64Field168());
                    }
                    if (param.hasInt64Field169()) {
                        setInt64Field169(param.getInt64Field169());
                    }
                    if (param.hasInt64Field170()) {
                        setInt64Field170(param.getInt64Field170());
                    }
                    if (param.hasStringField171()) {
                        bitField5_ |= 0x400;
                        stringField171 = param.stringField171;
                    }
                    if (param.hasInt64Field172()) {
                        setInt64Field172(param.getInt64Field172());
                    }
                    if (param.hasStringField173()) {
                        bitField5_ |= 0x1000;
                        stringField173 = param.stringField173;
                    }
                    if (param.hasStringField174()) {
                        bitField5_ |= 0x2000;
                        stringField174 = param.stringField174;
                    }
                    if (param.hasStringField175()) {
                        bitField5_ |= 0x4000;
                        stringField175 = param.stringField175;
                    }
                    if (param.hasInt64Field176()) {
                        setInt64Field176(param.getInt64Field176());
                    }
                    if (param.hasStringField177()) {
                        bitField5_ |= 0x10000;
                        stringField177 = param.stringField177;
                    }
                    if (param.hasInt64Field178()) {
                        setInt64Field178(param.getInt64Field178());
                    }
                    // Same adopt-or-append rule. The ownership bit is bit 18 of bitField5_ (179 -
                    // 161 = 18), which is 0x40000.
                    if (!param.stringListField179.isEmpty()) {
                        if (stringListField179.isEmpty()) {
                            stringListField179 = param.stringListField179;
                            bitField5_ &= ~0x40000;
                        } else {
                            ensureStringListField179IsMutable();
                            stringListField179.addAll(param.stringListField179);
                        }
                    }
                    // Copied whenever param has the field set. A present false in param overwrites
                    // a true in this builder.
                    if (param.hasBoolField180()) {
                        setBoolField180(param.getBoolField180());
                    }
                    if (param.hasStringField181()) {
                        bitField5_ |= 0x100000;
                        stringField181 = param.stringField181;
                    }
                    if (param.hasInt64Field182()) {
                        setInt64Field182(param.getInt64Field182());
                    }
                    if (param.hasBoolField183()) {
                        setBoolField183(param.getBoolField183());
                    }
                    if (param.hasStringField184()) {
                        bitField5_ |= 0x800000;
                        stringField184 = param.stringField184;
                    }
                    if (param.hasInt64Field185()) {
                        setInt64Field185(param.getInt64Field185());
                    }
                    if (param.hasStringField186()) {
                        bitField5_ |= 0x2000000;
                        stringField186 = param.stringField186;
                    }
                    if (param.hasInt64Field187()) {
                        setInt64Field187(param.getInt64Field187());
                    }
                    if (param.hasStringField188()) {
                        bitField5_ |= 0x8000000;
                        stringField188 = param.stringField188;
                    }
                    if (param.hasStringField189()) {
                        bitField5_ |= 0x10000000;
                        stringField189 = param.stringField189;
                    }
                    if (param.hasInt64Field190()) {
                        setInt64Field190(param.getInt64Field190());
                    }
                    if (param.hasInt64Field191()) {
                        setInt64Field191(param.getInt64Field191());
                    }
                    if (param.hasInt64Field192()) {
                        setInt64Field192(param.getInt64Field192());
                    }
                    // From field 193 on, bits go into bitField6_: field 193 is bit 0.
                    if (param.hasStringField193()) {
                        bitField6_ |= 1;
                        stringField193 = param.stringField193;
                    }
                    if (param.hasStringField194()) {
                        bitField6_ |= 2;
                        stringField194 = param.stringField194;
                    }
                    if (param.hasInt64Field195()) {
                        setInt64Field195(param.getInt64Field195());
                    }
                    if (param.hasInt64Field196()) {
                        setInt64Field196(param.getInt64Field196());
                    }
                    if (param.hasStringField197()) {
                        bitField6_ |= 0x10;
                        stringField197 = param.stringField197;
                    }
                    if (param.hasInt64Field198()) {
                        setInt64Field198(param.getInt64Field198());
                    }
                    if (param.hasStringField199()) {
                        // Field 199 is bit 6 of bitField6_ (199 - 193), which is 0x40.
                        bitField6_ |= 0x40;
                        stringField199 = param.stringField199;
                    }
                    if (param.hasStringField200()) {
                        bitField6_ |= 0x80;
                        stringField200 = param.stringField200;
                    }
                }
                // Also reached unchanged when param is the default instance.
                return this;
            }
        }
    }
}
