package com.avast.android.offerwall.internal.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.Collections;
import java.util.List;

/**
 * Outer class that only groups the nested message types under one name.
 */
public final class OfferwallProto {

    /**
     * Lite protobuf message with four repeated fields and 196 singular fields. Each singular
     * field's presence is one bit in bitField0_ to bitField6_. Its Builder lays out its bits
     * differently, because the repeated fields hold bits there too, so buildPartial renumbers
     * every bit on the way over.
     */
    public static final class ClientParameters extends GeneratedMessageLite
            implements ClientParametersOrBuilder {
        /**
         * parsePartialFrom hands the stream to the parsing constructor and does not check required
         * fields itself. AbstractParser's parseFrom variants call it and then check
         * initialization, so callers of parsePartialFrom may get an incomplete message.
         */
        public static Parser<ClientParameters> PARSER =
                new AbstractParser<ClientParameters>() {
                    @Override
                    public ClientParameters parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) {
                        // Every parse builds a fresh message; nothing is shared with
                        // defaultInstance.
                        return new ClientParameters(input, extensionRegistry);
                    }
                };

        /**
         * Created once during class initialization and never reassigned.
         */
        private static final ClientParameters defaultInstance;

        static {
            defaultInstance = new ClientParameters(true);
        }

        /**
         * After buildPartial this holds the same unmodifiable list object the builder holds, so
         * the message and the builder share it.
         */
        private LazyStringList pageUrls_;
        /**
         * Paired with pageIdsMemoizedSerializedSize below, which caches the encoded size of this
         * list.
         */
        private List<Integer> pageIds_;
        private List<Integer> asValues;

        private LazyStringList stringList2;

        private long int64Field1;
        private long int64Field2;
        private long int64Field3;
        private long int64Field4;
        private long int64Field6;
        private long int64Field7;
        private long int64Field8;
        private long int64Field9;
        /**
         * Text fields are typed Object, following the protobuf convention of holding either a
         * String or the still-encoded ByteString until first access.
         */
        private Object textValue17;
        private Object textValue18;
        private long int64Field13;
        private long int64Field14;
        private long int64Field15;
        private Object textValue22;
        private long int64Field17;
        private long int64Field18;
        private long int64Field19;
        private long int64Field20;
        private long int64Field21;
        private long int64Field22;
        private Object textValue29;
        private long int64Field24;
        private Object textValue31;
        private Object textValue32;
        private long int64Field27;
        private long int64Field28;
        private Object textValue35;
        private Object textValue36;
        private Object textValue37;
        private long int64Field32;
        private Object textValue39;
        private long int64Field30;
        private long int64Field36;
        private Object textValue43;
        private long int64Field38;
        private long int64Field39;
        private long int64Field40;
        private long int64Field25;
        private long int64Field42;
        private long int64Field26;
        private long int64Field44;
        private long int64Field45;
        private long int64Field46;
        private long int64Field47;
        private Object textValue54;
        private Object textValue55;
        private long int64Field50;
        private long longValue57;
        private long int64Field52;
        private Object textValue59;
        private Object textValue60;
        private Object textValue61;
        private long int64Field56;
        private Object textValue63;
        private Object textValue64;
        private long int64Field59;

        private Object packedInt32ListC;
        private Object textValue67;
        private Object textValue68;
        private Object textValue69;
        private Object textValue70;
        private Object textValue71;
        private Object textValue72;

        private long int64Field67;
        private long int64Field68;
        private Object textValue76;
        private long int64Field70;
        private long int64Field71;
        private long int64Field72;
        private long int64Field73;
        private Object textValue81;
        private Object textValue82;
        private Object textValue83;
        private Object textValue84;
        private Object textValue85;
        private long int64Field80;
        private long int64Field81;
        private long int64Field82;
        private long int64Field83;
        private long int64Field84;
        private long int64Field85;
        private long int64Field86;
        private long int64Field88;
        private Object textValue94;
        private long int64Field90;
        private Object textValue96;
        private long int64Field92;
        private Object textValue98;
        private long int64Field94;
        private long int64Field95;
        private long int64Field96;
        private long int64Field97;
        private long int64Field98;
        private Object param2;
        private long int64Field100;
        private long int64Field101;
        private Object param5;
        private Object param6;
        private Object param7;
        private long int64Field106;
        private long int64Field107;
        private Object param10;
        private long int64Field109;
        private Object param12;
        private long int64Field111;
        private long int64Field112;
        private Object param15;
        private long int64Field114;
        private Object param17;
        private Object param18;
        private long int64Field117;
        private long int64Field118;
        private long int64Field120;
        private Object param22;
        private long int64Field126;
        private long int64Field127;
        private long int64Field128;
        private long int64Field129;
        private long int64Field130;
        private Object param28;
        private long int64Field132;
        private long int64Field133;
        private Object param31;
        private Object param32;
        private Object param33;
        private Object param34;
        private Object param35;
        private Object param36;
        private Object param37;
        private Object param38;
        private Object param39;
        private Object param40;
        private Object param41;
        private long int64Field146;
        private long int64Field159;
        private long int64Field161;
        private Object param45;
        private long int64Field169;
        private Object param47;
        private Object param48;
        private Object param49;
        private Object param50;
        private Object param51;
        private Object param52;
        private Object param53;
        private Object param54;
        private Object pageStatus;
        private long int64Field202;
        private Object param57;
        private Object param58;
        private Object param59;
        private Object param60;
        private Object param61;
        private Object param62;
        private Object param63;
        private long int64Field232;
        private Object param65;
        private long int64Field237;
        private long int64Field238;
        private Object param68;
        private long int64Field281;
        private long int64Field282;
        private long int64Field284;
        private long int64Field286;
        private long int64Field287;
        private long int64Field289;
        private long int64Field290;
        private Object param76;
        private long int64Field294;
        private Object param78;
        private Object param79;
        private Object textValue185;
        private long int64Field298;
        private Object textValue187;
        private long int64Field300;

        /**
         * The flag value is copied whether set or not, so only its presence bit tells a false that
         * was set apart from one never set.
         */
        private boolean flagField302;
        private Object param80;
        private long int64Field306;
        private boolean flagField307;
        private Object param83;
        private long int64Field312;
        private Object param85;
        private long int64Field314;
        private Object param87;
        private Object param88;
        private long int64Field317;
        private long int64Field318;
        private long int64Field320;
        private Object param92;
        private Object param93;
        private long int64Field324;
        private long int64Field325;
        private Object param96;
        private long int64Field327;
        private Object param98;
        private Object param99;

        /**
         * Seven words give 224 presence bits, of which 196 are used. Overall bit n lives in
         * bitField(n / 32)_ at bit n % 32. For example, int64Field300 is overall bit 174, which is
         * bitField5_ bit 14 (174 - 160), mask 16384.
         */
        private int bitField0_;
        private int bitField1_;
        private int bitField2_;
        private int bitField3_;
        private int bitField4_;
        private int bitField5_;
        private int bitField6_;
        /**
         * -1 marks the size as not yet computed; any real cached size is zero or more.
         */
        private int pageIdsMemoizedSerializedSize = -1;
        private int asValuesMemoizedSerializedSize = -1;

        /**
         * The builder's bits run one per field, repeated fields included: pageUrls is bitField0_
         * bit 4, pageIds is bitField0_ bit 11, asValues is bitField1_ bit 2 and stringList2 is
         * bitField5_ bit 18. For those four, a set bit means the list has not yet been wrapped as
         * unmodifiable.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements ClientParametersOrBuilder {
            private long int64Field20;
            private long int64Field22;
            private long int64Field24;
            private long int64Field27;
            private long int64Field28;
            private long int64Field32;
            private long int64Field30;
            private long int64Field36;
            private long int64Field38;
            private long int64Field39;
            private long int64Field40;
            private long int64Field25;
            private long int64Field42;
            private long int64Field26;
            private long int64Field45;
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
            private long int64Field72;
            private long int64Field73;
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
            private long int64Field94;
            private long int64Field95;
            private long int64Field96;
            private long int64Field97;
            private long int64Field98;
            private long int64Field132;

            private int bitField0_;
            private int bitField1_;

            // Copies the builder's values into a new message and moves each set
            // presence bit to its slot in the message's bit fields; the repeated
            // fields are frozen and shared with the message.
            public ClientParameters buildPartial() {
                // Every value below is assigned whether or not its presence bit is set. An unset
                // field therefore carries whatever the builder holds, and only the copied bits
                // show which fields were really set.
                ClientParameters result = new ClientParameters(this);
                // The snapshot is taken before the freeze steps below clear bits in the live
                // bitField0_, bitField1_ and bitField5_. The singular mappings read only the
                // snapshot, so where the freeze steps sit does not change the resulting bits.
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int from_bitField2_ = bitField2_;
                int from_bitField3_ = bitField3_;
                int from_bitField4_ = bitField4_;
                int from_bitField5_ = bitField5_;
                int from_bitField6_ = bitField6_;

                // The message words start at zero, so a message bit is set only when its builder
                // bit was set in the snapshot.
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                int to_bitField2_ = 0;
                int to_bitField3_ = 0;
                int to_bitField4_ = 0;
                int to_bitField5_ = 0;
                int to_bitField6_ = 0;

                // These first four fields come before any repeated field, so builder bit n maps to
                // message bit n unchanged (masks 1, 2, 4 and 8 stay the same).
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.int64Field1 = int64Field1;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.int64Field2 = pageSize;
                if (((from_bitField0_ & 4) == 4)) {
                    to_bitField0_ |= 4;
                }
                result.int64Field3 = int64Field3;
                if (((from_bitField0_ & 8) == 8)) {
                    to_bitField0_ |= 8;
                }
                result.int64Field4 = cacheVersion;
                // This checks the live word, not the snapshot, then clears bit 4 after wrapping.
                // Once cleared, a second buildPartial reuses the already wrapped list instead of
                // wrapping it again. pageUrls never gets a message presence bit.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    pageUrls = new UnmodifiableLazyStringList(
                            pageUrls);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                // Assigned even when the bit was already clear, so the message always gets the
                // builder's current list reference.
                result.pageUrls_ = pageUrls;
                // pageUrls used builder bit 4 and has no message bit, so from here the message bit
                // is one lower. Builder mask 32 (bit 5) becomes message mask 16 (bit 4), and so on
                // up to builder bit 10, which becomes message bit 9. Inserting or removing a field
                // anywhere in this sequence shifts every later mask.
                if (((from_bitField0_ & 32) == 32)) {
                    to_bitField0_ |= 16;
                }
                result.int64Field6 = int64Field6;
                if (((from_bitField0_ & 64) == 64)) {
                    to_bitField0_ |= 32;
                }
                result.int64Field7 = int64Field7;
                if (((from_bitField0_ & 128) == 128)) {
                    to_bitField0_ |= 64;
                }
                result.int64Field8 = int64Field8;
                if (((from_bitField0_ & 256) == 256)) {
                    to_bitField0_ |= 128;
                }
                result.int64Field9 = int64Field9;
                if (((from_bitField0_ & 512) == 512)) {
                    to_bitField0_ |= 256;
                }
                result.textValue17 = language;
                if (((from_bitField0_ & 1024) == 1024)) {
                    to_bitField0_ |= 512;
                }
                result.textValue18 = locale;
                // Same freeze rule for pageIds at builder bit 11. It is also left out of the
                // message bits.
                if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    pageIds = Collections.unmodifiableList(pageIds);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.pageIds_ = pageIds;
                // Two repeated fields are now behind, so the shift is two. Builder mask 4096 (bit
                // 12) becomes message mask 1024 (bit 10).
                if (((from_bitField0_ & 4096) == 4096)) {
                    to_bitField0_ |= 1024;
                }
                result.int64Field13 = int64Field13;
                if (((from_bitField0_ & 8192) == 8192)) {
                    to_bitField0_ |= 2048;
                }
                result.int64Field14 = int64Field14;
                if (((from_bitField0_ & 16384) == 16384)) {
                    to_bitField0_ |= 4096;
                }
                result.int64Field15 = int64Field15;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 8192;
                }
                result.textValue22 = pageIndex;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 16384;
                }
                result.int64Field17 = int64Field17;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 32768;
                }
                result.int64Field18 = int64Field18;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.int64Field19 = int64Field19;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.int64Field20 = int64Field20;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.int64Field21 = cacheHours;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.int64Field22 = int64Field22;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.textValue29 = textValue29;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.int64Field24 = int64Field24;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.textValue31 = textValue31;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.textValue32 = textValue32;
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.int64Field27 = int64Field27;
                if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                    to_bitField0_ |= 0x02000000;
                }
                result.int64Field28 = int64Field28;
                if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                    to_bitField0_ |= 0x04000000;
                }
                result.textValue35 = textValue35;
                if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                    to_bitField0_ |= 0x08000000;
                }
                result.textValue36 = textValue36;
                if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                    to_bitField0_ |= 0x10000000;
                }
                result.textValue37 = textValue37;
                // The last bit of builder word 0 (bit 31) lands on message bit 29, leaving message
                // bits 30 and 31 for the next two fields from builder word 1.
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x20000000;
                }
                result.int64Field32 = int64Field32;
                // Here the bits cross words. Builder bitField1_ bit 0 is overall bit 32; minus the
                // shift of two that is overall bit 30, which is message word 0, mask 0x40000000.
                // Any change in the shift changes which message word receives the bit.
                if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x40000000;
                }
                result.textValue39 = textValue39;
                if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.int64Field30 = int64Field30;
                // Same freeze rule for asValues at builder bitField1_ bit 2 (overall 34). The live
                // bitField1_ is cleared, while from_bitField1_ keeps the old value.
                if (((bitField1_ & 0x00000004) == 0x00000004)) {
                    asValues = Collections.unmodifiableList(asValues);
                    bitField1_ = (bitField1_ & ~0x00000004);
                }
                result.asValues = asValues;
                // The shift becomes three. Builder bitField1_ bit 3 (overall 35) becomes overall
                // bit 32, the first bit of the message's bitField1_.
                if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                    to_bitField1_ |= 1;
                }
                result.int64Field36 = int64Field36;
                if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                    to_bitField1_ |= 2;
                }
                result.textValue43 = textValue43;
                if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                    to_bitField1_ |= 4;
                }
                result.int64Field38 = int64Field38;
                if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                    to_bitField1_ |= 8;
                }
                result.int64Field39 = int64Field39;
                if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                    to_bitField1_ |= 16;
                }
                result.int64Field40 = int64Field40;
                if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
                    to_bitField1_ |= 32;
                }
                result.int64Field25 = int64Field25;
                if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
                    to_bitField1_ |= 64;
                }
                result.int64Field42 = int64Field42;
                if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
                    to_bitField1_ |= 128;
                }
                result.int64Field26 = int64Field26;
                if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
                    to_bitField1_ |= 256;
                }
                result.int64Field44 = int64Field44;
                if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
                    to_bitField1_ |= 512;
                }
                result.int64Field45 = int64Field45;
                if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
                    to_bitField1_ |= 1024;
                }
                result.int64Field46 = int64Field46;
                if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
                    to_bitField1_ |= 2048;
                }
                result.int64Field47 = int64Field47;
                if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
                    to_bitField1_ |= 4096;
                }
                result.textValue54 = textValue54;
                if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
                    to_bitField1_ |= 8192;
                }
                result.textValue55 = textValue55;
                if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
                    to_bitField1_ |= 16384;
                }
                result.int64Field50 = int64Field50;
                if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
                    to_bitField1_ |= 0x00008000;
                }
                result.longValue57 = longValue57;
                if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
                    to_bitField1_ |= 0x00010000;
                }
                result.int64Field52 = int64Field52;
                if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
                    to_bitField1_ |= 0x00020000;
                }
                result.textValue59 = textValue59;
                if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
                    to_bitField1_ |= 0x00040000;
                }
                result.textValue60 = textValue60;
                if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
                    to_bitField1_ |= 0x00080000;
                }
                result.textValue61 = textValue61;
                if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
                    to_bitField1_ |= 0x00100000;
                }
                result.int64Field56 = int64Field56;
                if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
                    to_bitField1_ |= 0x00200000;
                }
                result.textValue63 = textValue63;
                if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
                    to_bitField1_ |= 0x00400000;
                }
                result.textValue64 = textValue64;
                if (((from_bitField1_ & 0x04000000) == 0x04000000)) {
                    to_bitField1_ |= 0x00800000;
                }
                result.int64Field59 = int64Field59;
                if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
                    to_bitField1_ |= 0x01000000;
                }
                result.packedInt32ListC = packedInt32ListC;
                if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
                    to_bitField1_ |= 0x02000000;
                }
                result.textValue67 = textValue67;
                if (((from_bitField1_ & 0x20000000) == 0x20000000)) {
                    to_bitField1_ |= 0x04000000;
                }
                result.textValue68 = textValue68;
                if (((from_bitField1_ & 0x40000000) == 0x40000000)) {
                    to_bitField1_ |= 0x08000000;
                }
                result.textValue69 = textValue69;
                if (((from_bitField1_ & 0x80000000) == 0x80000000)) {
                    to_bitField1_ |= 0x10000000;
                }
                result.textValue70 = textValue70;
                // Builder word 2 bit 0 (overall 64) becomes overall bit 61, which is message
                // bitField1_ mask 0x20000000. With a shift of three, each builder word's first
                // three bits fill the end of the previous message word.
                if (((from_bitField2_ & 0x00000001) == 0x00000001)) {
                    to_bitField1_ |= 0x20000000;
                }
                result.textValue71 = textValue71;
                if (((from_bitField2_ & 0x00000002) == 0x00000002)) {
                    to_bitField1_ |= 0x40000000;
                }
                result.textValue72 = textValue72;
                if (((from_bitField2_ & 0x00000004) == 0x00000004)) {
                    to_bitField1_ |= 0x80000000;
                }
                result.int64Field67 = int64Field67;
                // Builder bitField2_ bit 3 (overall 67) becomes overall bit 64, message bitField2_
                // bit 0. The same step repeats for builder words 3, 4 and 5, whose bit 3 becomes
                // mask 1 of the message word with the same index.
                if (((from_bitField2_ & 0x00000008) == 0x00000008)) {
                    to_bitField2_ |= 1;
                }
                result.int64Field68 = int64Field68;
                if (((from_bitField2_ & 0x00000010) == 0x00000010)) {
                    to_bitField2_ |= 2;
                }
                result.textValue76 = textValue76;
                if (((from_bitField2_ & 0x00000020) == 0x00000020)) {
                    to_bitField2_ |= 4;
                }
                result.int64Field70 = int64Field70;
                if (((from_bitField2_ & 0x00000040) == 0x00000040)) {
                    to_bitField2_ |= 8;
                }
                result.int64Field71 = int64Field71;
                if (((from_bitField2_ & 0x00000080) == 0x00000080)) {
                    to_bitField2_ |= 16;
                }
                result.int64Field72 = int64Field72;
                if (((from_bitField2_ & 0x00000100) == 0x00000100)) {
                    to_bitField2_ |= 32;
                }
                result.int64Field73 = int64Field73;
                if (((from_bitField2_ & 0x00000200) == 0x00000200)) {
                    to_bitField2_ |= 64;
                }
                result.textValue81 = textValue81;
                if (((from_bitField2_ & 0x00000400) == 0x00000400)) {
                    to_bitField2_ |= 128;
                }
                result.textValue82 = textValue82;
                if (((from_bitField2_ & 0x00000800) == 0x00000800)) {
                    to_bitField2_ |= 256;
                }
                result.textValue83 = textValue83;
                if (((from_bitField2_ & 0x00001000) == 0x00001000)) {
                    to_bitField2_ |= 512;
                }
                result.textValue84 = textValue84;
                if (((from_bitField2_ & 0x00002000) == 0x00002000)) {
                    to_bitField2_ |= 1024;
                }
                result.textValue85 = textValue85;
                if (((from_bitField2_ & 0x00004000) == 0x00004000)) {
                    to_bitField2_ |= 2048;
                }
                result.int64Field80 = int64Field80;
                if (((from_bitField2_ & 0x00008000) == 0x00008000)) {
                    to_bitField2_ |= 4096;
                }
                result.int64Field81 = int64Field81;
                if (((from_bitField2_ & 0x00010000) == 0x00010000)) {
                    to_bitField2_ |= 8192;
                }
                result.int64Field82 = int64Field82;
                if (((from_bitField2_ & 0x00020000) == 0x00020000)) {
                    to_bitField2_ |= 16384;
                }
                result.int64Field83 = int64Field83;
                if (((from_bitField2_ & 0x00040000) == 0x00040000)) {
                    to_bitField2_ |= 32768;
                }
                result.int64Field84 = int64Field84;
                if (((from_bitField2_ & 0x00080000) == 0x00080000)) {
                    to_bitField2_ |= 0x00010000;
                }
                result.int64Field85 = int64Field85;
                if (((from_bitField2_ & 0x00100000) == 0x00100000)) {
                    to_bitField2_ |= 0x00020000;
                }
                result.int64Field86 = int64Field86;
                if (((from_bitField2_ & 0x00200000) == 0x00200000)) {
                    to_bitField2_ |= 0x00040000;
                }
                result.int64Field88 = int64Field88;
                if (((from_bitField2_ & 0x00400000) == 0x00400000)) {
                    to_bitField2_ |= 0x00080000;
                }
                result.textValue94 = textValue94;
                if (((from_bitField2_ & 0x00800000) == 0x00800000)) {
                    to_bitField2_ |= 0x00100000;
                }
                result.int64Field90 = int64Field90;
                if (((from_bitField2_ & 0x01000000) == 0x01000000)) {
                    to_bitField2_ |= 0x00200000;
                }
                result.textValue96 = textValue96;
                if (((from_bitField2_ & 0x02000000) == 0x02000000)) {
                    to_bitField2_ |= 0x00400000;
                }
                result.int64Field92 = int64Field92;
                if (((from_bitField2_ & 0x04000000) == 0x04000000)) {
                    to_bitField2_ |= 0x00800000;
                }
                result.textValue98 = textValue98;
                if (((from_bitField2_ & 0x08000000) == 0x08000000)) {
                    to_bitField2_ |= 0x01000000;
                }
                result.int64Field94 = int64Field94;
                if (((from_bitField2_ & 0x10000000) == 0x10000000)) {
                    to_bitField2_ |= 0x02000000;
                }
                result.int64Field95 = int64Field95;
                if (((from_bitField2_ & 0x20000000) == 0x20000000)) {
                    to_bitField2_ |= 0x04000000;
                }
                result.int64Field96 = int64Field96;
                if (((from_bitField2_ & 0x40000000) == 0x40000000)) {
                    to_bitField2_ |= 0x08000000;
                }
                result.int64Field97 = int64Field97;
                if (((from_bitField2_ & 0x80000000) == 0x80000000)) {
                    to_bitField2_ |= 0x10000000;
                }
                result.int64Field98 = int64Field98;
                // Builder word 3 bit 0 (overall 96) becomes overall bit 93, message bitField2_
                // mask 0x20000000.
                if (((from_bitField3_ & 0x00000001) == 0x00000001)) {
                    to_bitField2_ |= 0x20000000;
                }
                result.param2 = param2;
                if (((from_bitField3_ & 0x00000002) == 0x00000002)) {
                    to_bitField2_ |= 0x40000000;
                }
                result.int64Field100 = int64Field100;
                if (((from_bitField3_ & 0x00000004) == 0x00000004)) {
                    to_bitField2_ |= 0x80000000;
                }
                result.int64Field101 = int64Field101;
                if (((from_bitField3_ & 0x00000008) == 0x00000008)) {
                    to_bitField3_ |= 1;
                }
                result.param5 = param5;
                if (((from_bitField3_ & 0x00000010) == 0x00000010)) {
                    to_bitField3_ |= 2;
                }
                result.param6 = param6;
                if (((from_bitField3_ & 0x00000020) == 0x00000020)) {
                    to_bitField3_ |= 4;
                }
                result.param7 = param7;
                if (((from_bitField3_ & 0x00000040) == 0x00000040)) {
                    to_bitField3_ |= 8;
                }
                result.int64Field106 = int64Field106;
                if (((from_bitField3_ & 0x00000080) == 0x00000080)) {
                    to_bitField3_ |= 16;
                }
                result.int64Field107 = int64Field107;
                if (((from_bitField3_ & 0x00000100) == 0x00000100)) {
                    to_bitField3_ |= 32;
                }
                result.param10 = param10;
                if (((from_bitField3_ & 0x00000200) == 0x00000200)) {
                    to_bitField3_ |= 64;
                }
                result.int64Field109 = int64Field109;
                if (((from_bitField3_ & 0x00000400) == 0x00000400)) {
                    to_bitField3_ |= 128;
                }
                result.param12 = param12;
                if (((from_bitField3_ & 0x00000800) == 0x00000800)) {
                    to_bitField3_ |= 256;
                }
                result.int64Field111 = int64Field111;
                if (((from_bitField3_ & 0x00001000) == 0x00001000)) {
                    to_bitField3_ |= 512;
                }
                result.int64Field112 = int64Field112;
                if (((from_bitField3_ & 0x00002000) == 0x00002000)) {
                    to_bitField3_ |= 1024;
                }
                result.param15 = param15;
                if (((from_bitField3_ & 0x00004000) == 0x00004000)) {
                    to_bitField3_ |= 2048;
                }
                result.int64Field114 = int64Field114;
                if (((from_bitField3_ & 0x00008000) == 0x00008000)) {
                    to_bitField3_ |= 4096;
                }
                result.param17 = param17;
                if (((from_bitField3_ & 0x00010000) == 0x00010000)) {
                    to_bitField3_ |= 8192;
                }
                result.param18 = param18;
                if (((from_bitField3_ & 0x00020000) == 0x00020000)) {
                    to_bitField3_ |= 16384;
                }
                result.int64Field117 = int64Field117;
                if (((from_bitField3_ & 0x00040000) == 0x00040000)) {
                    to_bitField3_ |= 32768;
                }
                result.int64Field118 = int64Field118;
                if (((from_bitField3_ & 0x00080000) == 0x00080000)) {
                    to_bitField3_ |= 0x00010000;
                }
                result.int64Field120 = int64Field120;
                if (((from_bitField3_ & 0x00100000) == 0x00100000)) {
                    to_bitField3_ |= 0x00020000;
                }
                result.param22 = param22;
                if (((from_bitField3_ & 0x00200000) == 0x00200000)) {
                    to_bitField3_ |= 0x00040000;
                }
                result.int64Field126 = int64Field126;
                if (((from_bitField3_ & 0x00400000) == 0x00400000)) {
                    to_bitField3_ |= 0x00080000;
                }
                result.int64Field127 = int64Field127;
                if (((from_bitField3_ & 0x00800000) == 0x00800000)) {
                    to_bitField3_ |= 0x00100000;
                }
                result.int64Field128 = int64Field128;
                if (((from_bitField3_ & 0x01000000) == 0x01000000)) {
                    to_bitField3_ |= 0x00200000;
                }
                result.int64Field129 = int64Field129;
                if (((from_bitField3_ & 0x02000000) == 0x02000000)) {
                    to_bitField3_ |= 0x00400000;
                }
                result.int64Field130 = int64Field130;
                if (((from_bitField3_ & 0x04000000) == 0x04000000)) {
                    to_bitField3_ |= 0x00800000;
                }
                result.param28 = param28;
                if (((from_bitField3_ & 0x08000000) == 0x08000000)) {
                    to_bitField3_ |= 0x01000000;
                }
                result.int64Field132 = int64Field132;
                if (((from_bitField3_ & 0x10000000) == 0x10000000)) {
                    to_bitField3_ |= 0x02000000;
                }
                result.int64Field133 = int64Field133;
                if (((from_bitField3_ & 0x20000000) == 0x20000000)) {
                    to_bitField3_ |= 0x04000000;
                }
                result.param31 = param31;
                if (((from_bitField3_ & 0x40000000) == 0x40000000)) {
                    to_bitField3_ |= 0x08000000;
                }
                result.param32 = param32;
                if (((from_bitField3_ & 0x80000000) == 0x80000000)) {
                    to_bitField3_ |= 0x10000000;
                }
                result.param33 = param33;
                // Builder word 4 bit 0 (overall 128) becomes overall bit 125, message bitField3_
                // mask 0x20000000.
                if (((from_bitField4_ & 0x00000001) == 0x00000001)) {
                    to_bitField3_ |= 0x20000000;
                }
                result.param34 = param34;
                if (((from_bitField4_ & 0x00000002) == 0x00000002)) {
                    to_bitField3_ |= 0x40000000;
                }
                result.param35 = param35;
                if (((from_bitField4_ & 0x00000004) == 0x00000004)) {
                    to_bitField3_ |= 0x80000000;
                }
                result.param36 = param36;
                if (((from_bitField4_ & 0x00000008) == 0x00000008)) {
                    to_bitField4_ |= 1;
                }
                result.param37 = param37;
                if (((from_bitField4_ & 0x00000010) == 0x00000010)) {
                    to_bitField4_ |= 2;
                }
                result.param38 = param38;
                if (((from_bitField4_ & 0x00000020) == 0x00000020)) {
                    to_bitField4_ |= 4;
                }
                result.param39 = param39;
                if (((from_bitField4_ & 0x00000040) == 0x00000040)) {
                    to_bitField4_ |= 8;
                }
                result.param40 = param40;
                if (((from_bitField4_ & 0x00000080) == 0x00000080)) {
                    to_bitField4_ |= 16;
                }
                result.param41 = param41;
                if (((from_bitField4_ & 0x00000100) == 0x00000100)) {
                    to_bitField4_ |= 32;
                }
                result.int64Field146 = int64Field146;
                if (((from_bitField4_ & 0x00000200) == 0x00000200)) {
                    to_bitField4_ |= 64;
                }
                result.int64Field159 = int64Field159;
                if (((from_bitField4_ & 0x00000400) == 0x00000400)) {
                    to_bitField4_ |= 128;
                }
                result.int64Field161 = int64Field161;
                if (((from_bitField4_ & 0x00000800) == 0x00000800)) {
                    to_bitField4_ |= 256;
                }
                result.param45 = param45;
                if (((from_bitField4_ & 0x00001000) == 0x00001000)) {
                    to_bitField4_ |= 512;
                }
                result.int64Field169 = int64Field169;
                if (((from_bitField4_ & 0x00002000) == 0x00002000)) {
                    to_bitField4_ |= 1024;
                }
                result.param47 = param47;
                if (((from_bitField4_ & 0x00004000) == 0x00004000)) {
                    to_bitField4_ |= 2048;
                }
                result.param48 = param48;
                if (((from_bitField4_ & 0x00008000) == 0x00008000)) {
                    to_bitField4_ |= 4096;
                }
                result.param49 = param49;
                if (((from_bitField4_ & 0x00010000) == 0x00010000)) {
                    to_bitField4_ |= 8192;
                }
                result.param50 = param50;
                if (((from_bitField4_ & 0x00020000) == 0x00020000)) {
                    to_bitField4_ |= 16384;
                }
                result.param51 = param51;
                if (((from_bitField4_ & 0x00040000) == 0x00040000)) {
                    to_bitField4_ |= 32768;
                }
                result.param52 = param52;
                if (((from_bitField4_ & 0x00080000) == 0x00080000)) {
                    to_bitField4_ |= 0x00010000;
                }
                result.param53 = param53;
                if (((from_bitField4_ & 0x00100000) == 0x00100000)) {
                    to_bitField4_ |= 0x00020000;
                }
                result.param54 = param54;
                if (((from_bitField4_ & 0x00200000) == 0x00200000)) {
                    to_bitField4_ |= 0x00040000;
                }
                result.pageStatus = pageStatus;
                if (((from_bitField4_ & 0x00400000) == 0x00400000)) {
                    to_bitField4_ |= 0x00080000;
                }
                result.int64Field202 = int64Field202;
                if (((from_bitField4_ & 0x00800000) == 0x00800000)) {
                    to_bitField4_ |= 0x00100000;
                }
                result.param57 = param57;
                if (((from_bitField4_ & 0x01000000) == 0x01000000)) {
                    to_bitField4_ |= 0x00200000;
                }
                result.param58 = param58;
                if (((from_bitField4_ & 0x02000000) == 0x02000000)) {
                    to_bitField4_ |= 0x00400000;
                }
                result.param59 = param59;
                if (((from_bitField4_ & 0x04000000) == 0x04000000)) {
                    to_bitField4_ |= 0x00800000;
                }
                result.param60 = param60;
                if (((from_bitField4_ & 0x08000000) == 0x08000000)) {
                    to_bitField4_ |= 0x01000000;
                }
                result.param61 = param61;
                if (((from_bitField4_ & 0x10000000) == 0x10000000)) {
                    to_bitField4_ |= 0x02000000;
                }
                result.param62 = param62;
                if (((from_bitField4_ & 0x20000000) == 0x20000000)) {
                    to_bitField4_ |= 0x04000000;
                }
                result.param63 = param63;
                if (((from_bitField4_ & 0x40000000) == 0x40000000)) {
                    to_bitField4_ |= 0x08000000;
                }
                result.int64Field232 = int64Field232;
                if (((from_bitField4_ & 0x80000000) == 0x80000000)) {
                    to_bitField4_ |= 0x10000000;
                }
                result.param65 = param65;
                // Builder word 5 bit 0 (overall 160) becomes overall bit 157, message bitField4_
                // mask 0x20000000.
                if (((from_bitField5_ & 0x00000001) == 0x00000001)) {
                    to_bitField4_ |= 0x20000000;
                }
                result.int64Field237 = int64Field237;
                if (((from_bitField5_ & 0x00000002) == 0x00000002)) {
                    to_bitField4_ |= 0x40000000;
                }
                result.int64Field238 = int64Field238;
                if (((from_bitField5_ & 0x00000004) == 0x00000004)) {
                    to_bitField4_ |= 0x80000000;
                }
                result.param68 = param68;
                if (((from_bitField5_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 1;
                }
                result.int64Field281 = int64Field281;
                if (((from_bitField5_ & 0x00000010) == 0x00000010)) {
                    to_bitField5_ |= 2;
                }
                result.int64Field282 = int64Field282;
                if (((from_bitField5_ & 0x00000020) == 0x00000020)) {
                    to_bitField5_ |= 4;
                }
                result.int64Field284 = int64Field284;
                if (((from_bitField5_ & 0x00000040) == 0x00000040)) {
                    to_bitField5_ |= 8;
                }
                result.int64Field286 = int64Field286;
                if (((from_bitField5_ & 0x00000080) == 0x00000080)) {
                    to_bitField5_ |= 16;
                }
                result.int64Field287 = int64Field287;
                if (((from_bitField5_ & 0x00000100) == 0x00000100)) {
                    to_bitField5_ |= 32;
                }
                result.int64Field289 = int64Field289;
                if (((from_bitField5_ & 0x00000200) == 0x00000200)) {
                    to_bitField5_ |= 64;
                }
                result.int64Field290 = int64Field290;
                if (((from_bitField5_ & 0x00000400) == 0x00000400)) {
                    to_bitField5_ |= 128;
                }
                result.param76 = param76;
                if (((from_bitField5_ & 0x00000800) == 0x00000800)) {
                    to_bitField5_ |= 256;
                }
                result.int64Field294 = int64Field294;
                if (((from_bitField5_ & 0x00001000) == 0x00001000)) {
                    to_bitField5_ |= 512;
                }
                result.param78 = param78;
                if (((from_bitField5_ & 0x00002000) == 0x00002000)) {
                    to_bitField5_ |= 1024;
                }
                result.param79 = param79;
                if (((from_bitField5_ & 0x00004000) == 0x00004000)) {
                    to_bitField5_ |= 2048;
                }
                result.textValue185 = textValue185;
                if (((from_bitField5_ & 0x00008000) == 0x00008000)) {
                    to_bitField5_ |= 4096;
                }
                result.int64Field298 = int64Field298;
                if (((from_bitField5_ & 0x00010000) == 0x00010000)) {
                    to_bitField5_ |= 8192;
                }
                result.textValue187 = textValue187;
                if (((from_bitField5_ & 0x00020000) == 0x00020000)) {
                    to_bitField5_ |= 16384;
                }
                result.int64Field300 = int64Field300;
                // Same freeze rule for stringList2 at builder bitField5_ bit 18 (overall 178), the
                // last repeated field. It is left out of the message bits.
                if (((bitField5_ & 0x00040000) == 0x00040000)) {
                    stringList2 = new UnmodifiableLazyStringList(
                            stringList2);
                    bitField5_ = (bitField5_ & ~0x00040000);
                }
                result.stringList2 = stringList2;
                // The shift becomes four. Builder mask 0x00080000 (bit 19, overall 179) becomes
                // message mask 0x00008000 (bit 15, overall 175).
                if (((from_bitField5_ & 0x00080000) == 0x00080000)) {
                    to_bitField5_ |= 0x00008000;
                }
                // The boolean is copied as is; presence comes only from the bit set just above.
                result.flagField302 = flagField302;
                if (((from_bitField5_ & 0x00100000) == 0x00100000)) {
                    to_bitField5_ |= 0x00010000;
                }
                result.param80 = param80;
                if (((from_bitField5_ & 0x00200000) == 0x00200000)) {
                    to_bitField5_ |= 0x00020000;
                }
                result.int64Field306 = int64Field306;
                if (((from_bitField5_ & 0x00400000) == 0x00400000)) {
                    to_bitField5_ |= 0x00040000;
                }
                // Same as flagField302: the value is copied unconditionally, and the bit above
                // records whether it was set.
                result.flagField307 = flagField307;
                if (((from_bitField5_ & 0x00800000) == 0x00800000)) {
                    to_bitField5_ |= 0x00080000;
                }
                result.param83 = param83;
                if (((from_bitField5_ & 0x01000000) == 0x01000000)) {
                    to_bitField5_ |= 0x00100000;
                }
                result.int64Field312 = int64Field312;
                if (((from_bitField5_ & 0x02000000) == 0x02000000)) {
                    to_bitField5_ |= 0x00200000;
                }
                result.param85 = param85;
                if (((from_bitField5_ & 0x04000000) == 0x04000000)) {
                    to_bitField5_ |= 0x00400000;
                }
                result.int64Field314 = int64Field314;
                if (((from_bitField5_ & 0x08000000) == 0x08000000)) {
                    to_bitField5_ |= 0x00800000;
                }
                result.param87 = param87;
                if (((from_bitField5_ & 0x10000000) == 0x10000000)) {
                    to_bitField5_ |= 0x01000000;
                }
                result.param88 = param88;
                if (((from_bitField5_ & 0x20000000) == 0x20000000)) {
                    to_bitField5_ |= 0x02000000;
                }
                result.int64Field317 = int64Field317;
                if (((from_bitField5_ & 0x40000000) == 0x40000000)) {
                    to_bitField5_ |= 0x04000000;
                }
                result.int64Field318 = int64Field318;
                if (((from_bitField5_ & 0x80000000) == 0x80000000)) {
                    to_bitField5_ |= 0x08000000;
                }
                result.int64Field320 = int64Field320;
                // Builder bitField6_ bit 0 (overall 192) becomes overall bit 188, message
                // bitField5_ mask 0x10000000, crossing back a word.
                if (((from_bitField6_ & 0x00000001) == 0x00000001)) {
                    to_bitField5_ |= 0x10000000;
                }
                result.param92 = param92;
                if (((from_bitField6_ & 0x00000002) == 0x00000002)) {
                    to_bitField5_ |= 0x20000000;
                }
                result.param93 = param93;
                if (((from_bitField6_ & 0x00000004) == 0x00000004)) {
                    to_bitField5_ |= 0x40000000;
                }
                result.int64Field324 = int64Field324;
                if (((from_bitField6_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 0x80000000;
                }
                result.int64Field325 = int64Field325;
                // Builder bitField6_ bit 4 (overall 196) becomes message bitField6_ bit 0. The
                // highest builder bit used here, 0x80 (overall 199), lands on message bit 195. So
                // buildPartial sets at most the low four bits of the message's bitField6_, 196
                // presence bits in all.
                if (((from_bitField6_ & 0x00000010) == 0x00000010)) {
                    to_bitField6_ |= 1;
                }
                result.param96 = param96;
                if (((from_bitField6_ & 0x00000020) == 0x00000020)) {
                    to_bitField6_ |= 2;
                }
                result.int64Field327 = int64Field327;
                if (((from_bitField6_ & 0x00000040) == 0x00000040)) {
                    to_bitField6_ |= 4;
                }
                result.param98 = param98;
                if (((from_bitField6_ & 0x00000080) == 0x00000080)) {
                    to_bitField6_ |= 8;
                }
                result.param99 = param99;
                // The words are stored only after all fields are copied. The message's bits then
                // match exactly the singular-field bits set in the snapshot, and none of the four
                // repeated-field bits.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                result.bitField2_ = to_bitField2_;
                result.bitField3_ = to_bitField3_;
                result.bitField4_ = to_bitField4_;
                result.bitField5_ = to_bitField5_;
                result.bitField6_ = to_bitField6_;
                return result;
            }
        }
    }
}
