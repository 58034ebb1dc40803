package com.avast.android.offerwall.internal.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * Outer holder for the offerwall protobuf-lite message types. It has no state of its own and is
 * only a namespace for the nested classes.
 */
public final class OfferwallProto {

    /**
     * Read-side view of ClientParameters. It adds nothing to MessageLiteOrBuilder, so code that
     * takes this type can rely only on the generic message-lite contract.
     */
    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {
}

    /**
     * Protobuf-lite message where each optional scalar or string is exposed as a has/get pair.
     * Presence is kept apart from the value: a getter can return zero while its has method is
     * false. Callers that must tell "never set" from "set to zero" have to check the has method
     * first.
     */
    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {
        private static final ClientParameters DEFAULT_INSTANCE = new ClientParameters(true);
        /**
         * A value of -1 means "not computed yet". A real hash or serialized size is stored over
         * it, and a serialized size is never negative, so -1 cannot clash with a real size.
         */
        private int memoizedHashCode = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence word for the first 32 optional fields, one bit each, in accessor order. Bit 0
         * (mask 1) belongs to hasLongValue5 and bit 31 (mask Integer.MIN_VALUE) to hasLongValue40.
         * The number in an accessor name is not its bit position. For example, hasTextValue18
         * tests bit 9, mask 1 << 9 = 512.
         */
        private int bitField0;
        private long int64Field1;
        private LazyStringList stringList;
        private List<Integer> intList;
        private List<Integer> asValues;
        private LazyStringList stringList2;
        private long int64Field2;
        private long int64Field3;
        private long int64Field4;
        private long int64Field6;
        private long int64Field7;
        private long int64Field8;
        private long int64Field9;
        /**
         * Each text field declared as Object holds either a decoded String or the raw ByteString.
         * Accessors switch between the two forms in place, so no other type may be stored here.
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
        private long longValue40;
        /**
         * Second presence word, for the next 32 optional fields. Bit 0 belongs to hasLongValue42
         * and bit 31 to hasLongValue73. A bit set in one word says nothing about the same bit in
         * another word.
         */
        private int bitField1;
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
        private Object textValue66;
        private Object textValue67;
        private Object textValue68;
        private Object textValue69;
        private Object textValue70;
        private Object textValue71;
        private Object textValue72;
        private long int64Field67;
        /**
         * Third presence word, starting again at bit 0 with hasLongValue75. The has methods shown
         * use bits 0 to 27 of this word.
         */
        private int bitField02;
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
        private int bitField12;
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
        private int bitField2;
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
        private Object param55;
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
        private int bitField3;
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
        private boolean flagField302;
        private int bitField6;

        /**
         * True only when the field's bit is set. When it is false, getLongValue5 still returns
         * whatever long is held, so the two must be read together.
         */
        public boolean hasLongValue5() {
            return (bitField0 & 1) == 1;
        }

        /**
         * This getter does not check the presence bit.
         */
        public long getLongValue5() {
            return int64Field1;
        }

        public boolean hasLongValue10() {
            return (bitField0 & 2) == 2;
        }

        public long getLongValue10() {
            return int64Field2;
        }

        public boolean hasLongValue11() {
            return (bitField0 & 4) == 4;
        }

        public long getLongValue11() {
            return int64Field3;
        }

        public boolean hasLongValue12() {
            return (bitField0 & 8) == 8;
        }

        public long getLongValue12() {
            return int64Field4;
        }

        /**
         * Returns the stored list object itself, with no copy made here.
         */
        public List<String> getStringList() {
            return stringList;
        }

        public boolean hasLongValue13() {
            return (bitField0 & 16) == 16;
        }

        public long getLongValue13() {
            return int64Field6;
        }

        public boolean hasLongValue14() {
            return (bitField0 & 32) == 32;
        }

        public long getLongValue14() {
            return int64Field7;
        }

        public boolean hasLongValue15() {
            return (bitField0 & 64) == 64;
        }

        public long getLongValue15() {
            return int64Field8;
        }

        public boolean hasLongValue16() {
            return (bitField0 & 128) == 128;
        }

        public long getLongValue16() {
            return int64Field9;
        }

        public boolean hasTextValue17() {
            return (bitField0 & 256) == 256;
        }

        /**
         * Decodes lazily. After parsing, the field may still hold the raw ByteString, and the
         * first String read turns it into text.
         */
        public String getTextValue17() {
            Object obj = textValue17;
            if (obj instanceof String) {
                return (String) obj;
            }
            // Anything that is not a String is taken to be a ByteString. If the field were null,
            // the toStringUtf8 call on the next line would throw a NullPointerException.
            ByteString byteString = (ByteString) obj;
            String string = byteString.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8. For invalid input,
            // toStringUtf8 returns text with replacement characters, and caching that would lose
            // the original bytes. Keeping the ByteString means getTextValueBytes17 still returns
            // exactly what was received, at the cost of decoding again on every call.
            if (byteString.isValidUtf8()) {
                textValue17 = string;
            }
            return string;
        }

        /**
         * The reverse of getTextValue17. It returns the bytes, encoding a held String as UTF-8
         * when needed.
         */
        public ByteString getTextValueBytes17() {
            Object obj = textValue17;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            // copyFromUtf8 builds a new ByteString, so without the write-back below, every call
            // would encode the string again.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            // The field now holds bytes, not text. A later getTextValue17 decodes again and stores
            // the String back if the bytes are valid UTF-8. The field can switch forms many times,
            // but both forms stand for the same text.
            textValue17 = bytes;
            return bytes;
        }

        public boolean hasTextValue18() {
            return (bitField0 & 512) == 512;
        }

        /**
         * Same switch from String to ByteString as getTextValueBytes17. If the field is null, the
         * cast passes and null is returned.
         */
        public ByteString getTextValueBytes18() {
            Object obj = textValue18;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue18 = bytes;
            return bytes;
        }

        public List<Integer> getIntList() {
            return intList;
        }

        public boolean hasLongValue19() {
            return (bitField0 & 1024) == 1024;
        }

        public long getLongValue19() {
            return int64Field13;
        }

        public boolean hasLongValue20() {
            return (bitField0 & 2048) == 2048;
        }

        public long getLongValue20() {
            return int64Field14;
        }

        public boolean hasLongValue21() {
            return (bitField0 & 4096) == 4096;
        }

        public long getLongValue21() {
            return int64Field15;
        }

        public boolean hasTextValue22() {
            return (bitField0 & 8192) == 8192;
        }

        public ByteString getTextValueBytes22() {
            Object obj = textValue22;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue22 = bytes;
            return bytes;
        }

        public boolean hasLongValue23() {
            return (bitField0 & 16384) == 16384;
        }

        public long getLongValue23() {
            return int64Field17;
        }

        public boolean hasLongValue24() {
            return (bitField0 & 32768) == 32768;
        }

        public long getLongValue24() {
            return int64Field18;
        }

        public boolean hasLongValue25() {
            return (bitField0 & 65536) == 65536;
        }

        public long getLongValue25() {
            return int64Field19;
        }

        public boolean hasLongValue26() {
            return (bitField0 & 131072) == 131072;
        }

        public long getLongValue26() {
            return int64Field20;
        }

        public boolean hasLongValue27() {
            return (bitField0 & 262144) == 262144;
        }

        public long getLongValue27() {
            return int64Field21;
        }

        public boolean hasLongValue28() {
            return (bitField0 & 524288) == 524288;
        }

        public long getLongValue28() {
            return int64Field22;
        }

        public boolean hasTextValue29() {
            return (bitField0 & 1048576) == 1048576;
        }

        public ByteString getTextValueBytes29() {
            Object obj = textValue29;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue29 = bytes;
            return bytes;
        }

        public boolean hasLongValue30() {
            return (bitField0 & 2097152) == 2097152;
        }

        public long getLongValue30() {
            return int64Field24;
        }

        public boolean hasTextValue31() {
            return (bitField0 & 4194304) == 4194304;
        }

        public ByteString getTextValueBytes31() {
            Object obj = textValue31;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue31 = bytes;
            return bytes;
        }

        public boolean hasTextValue32() {
            return (bitField0 & 8388608) == 8388608;
        }

        public ByteString getTextValueBytes32() {
            Object obj = textValue32;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue32 = bytes;
            return bytes;
        }

        public boolean hasLongValue33() {
            return (bitField0 & 16777216) == 16777216;
        }

        public long getLongValue33() {
            return int64Field27;
        }

        public boolean hasLongValue34() {
            return (bitField0 & 33554432) == 33554432;
        }

        public long getLongValue34() {
            return int64Field28;
        }

        public boolean hasTextValue35() {
            return (bitField0 & 67108864) == 67108864;
        }

        public ByteString getTextValueBytes35() {
            Object obj = textValue35;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue35 = bytes;
            return bytes;
        }

        public boolean hasTextValue36() {
            return (bitField0 & 134217728) == 134217728;
        }

        public ByteString getTextValueBytes36() {
            Object obj = textValue36;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue36 = bytes;
            return bytes;
        }

        public boolean hasTextValue37() {
            return (bitField0 & 268435456) == 268435456;
        }

        public ByteString getTextValueBytes37() {
            Object obj = textValue37;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue37 = bytes;
            return bytes;
        }

        public boolean hasLongValue38() {
            return (bitField0 & 536870912) == 536870912;
        }

        public long getLongValue38() {
            return int64Field32;
        }

        public boolean hasTextValue39() {
            return (bitField0 & 1073741824) == 1073741824;
        }

        public ByteString getTextValueBytes39() {
            Object obj = textValue39;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue39 = bytes;
            return bytes;
        }

        public boolean hasLongValue40() {
            // Bit 31 is the sign bit, so its mask is written as Integer.MIN_VALUE: 1 << 31 =
            // 0x80000000 = -2147483648. The equality test still works because the AND keeps only
            // that bit, which gives exactly Integer.MIN_VALUE when it is set and 0 otherwise.
            return (bitField0 & Integer.MIN_VALUE) == Integer.MIN_VALUE;
        }

        public long getLongValue40() {
            return longValue40;
        }

        /**
         * Reads the asValues list even though the accessor is named IntList2. Returns the stored
         * list itself, not a copy.
         */
        public List<Integer> getIntList2() {
            return asValues;
        }

        /**
         * First bit of bitField1. Presence for this and the following accessors comes from the
         * second word, not from bitField0.
         */
        public boolean hasLongValue42() {
            return (bitField1 & 1) == 1;
        }

        public long getLongValue42() {
            return int64Field36;
        }

        public boolean hasTextValue43() {
            return (bitField1 & 2) == 2;
        }

        public ByteString getTextValueBytes43() {
            Object obj = textValue43;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue43 = bytes;
            return bytes;
        }

        public boolean hasLongValue44() {
            return (bitField1 & 4) == 4;
        }

        public long getLongValue44() {
            return int64Field38;
        }

        public boolean hasLongValue45() {
            return (bitField1 & 8) == 8;
        }

        public long getLongValue45() {
            return int64Field39;
        }

        public boolean hasLongValue46() {
            return (bitField1 & 16) == 16;
        }

        public long getLongValue46() {
            return int64Field40;
        }

        public boolean hasLongValue47() {
            return (bitField1 & 32) == 32;
        }

        /**
         * The backing field name does not follow the accessor numbering: this getter reads
         * int64Field25, while its presence is bit 5 (mask 32) of bitField1. Go by the getter body
         * when mapping a value to its field.
         */
        public long getLongValue47() {
            return int64Field25;
        }

        public boolean hasLongValue48() {
            return (bitField1 & 64) == 64;
        }

        public long getLongValue48() {
            return int64Field42;
        }

        public boolean hasLongValue49() {
            return (bitField1 & 128) == 128;
        }

        /**
         * Reads int64Field26, not a field named after 49. Presence is bit 7 (mask 128) of
         * bitField1.
         */
        public long getLongValue49() {
            return int64Field26;
        }

        public boolean hasLongValue50() {
            return (bitField1 & 256) == 256;
        }

        public long getLongValue50() {
            return int64Field44;
        }

        public boolean hasLongValue51() {
            return (bitField1 & 512) == 512;
        }

        public long getLongValue51() {
            return int64Field45;
        }

        public boolean hasLongValue52() {
            return (bitField1 & 1024) == 1024;
        }

        public long getLongValue52() {
            return int64Field46;
        }

        public boolean hasLongValue53() {
            return (bitField1 & 2048) == 2048;
        }

        public long getLongValue53() {
            return int64Field47;
        }

        public boolean hasTextValue54() {
            return (bitField1 & 4096) == 4096;
        }

        /**
         * Same lazy switch to ByteString as the other text accessors. Once this returns, the field
         * holds bytes until a String read decodes it again.
         */
        public ByteString getTextValueBytes54() {
            Object obj = textValue54;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue54 = bytes;
            return bytes;
        }

        public boolean hasTextValue55() {
            return (bitField1 & 8192) == 8192;
        }

        public ByteString getTextValueBytes55() {
            Object obj = textValue55;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue55 = bytes;
            return bytes;
        }

        public boolean hasLongValue56() {
            return (bitField1 & 16384) == 16384;
        }

        public long getLongValue56() {
            return int64Field50;
        }

        public boolean hasLongValue57() {
            return (bitField1 & 32768) == 32768;
        }

        public long getLongValue57() {
            // The backing field is named longValue57, unlike its int64FieldN neighbours. Presence
            // is still bit 15 (mask 32768) of bitField1.
            return longValue57;
        }

        public boolean hasLongValue58() {
            return (bitField1 & 65536) == 65536;
        }

        public long getLongValue58() {
            return int64Field52;
        }

        public boolean hasTextValue59() {
            return (bitField1 & 131072) == 131072;
        }

        public ByteString getTextValueBytes59() {
            Object obj = textValue59;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue59 = bytes;
            return bytes;
        }

        public boolean hasTextValue60() {
            return (bitField1 & 262144) == 262144;
        }

        public ByteString getTextValueBytes60() {
            Object obj = textValue60;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue60 = bytes;
            return bytes;
        }

        public boolean hasTextValue61() {
            return (bitField1 & 524288) == 524288;
        }

        public ByteString getTextValueBytes61() {
            Object obj = textValue61;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue61 = bytes;
            return bytes;
        }

        public boolean hasLongValue62() {
            return (bitField1 & 1048576) == 1048576;
        }

        public long getLongValue62() {
            return int64Field56;
        }

        public boolean hasTextValue63() {
            return (bitField1 & 2097152) == 2097152;
        }

        public ByteString getTextValueBytes63() {
            Object obj = textValue63;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue63 = bytes;
            return bytes;
        }

        public boolean hasTextValue64() {
            return (bitField1 & 4194304) == 4194304;
        }

        public ByteString getTextValueBytes64() {
            Object obj = textValue64;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue64 = bytes;
            return bytes;
        }

        public boolean hasLongValue65() {
            return (bitField1 & 8388608) == 8388608;
        }

        public long getLongValue65() {
            return int64Field59;
        }

        public boolean hasTextValue66() {
            return (bitField1 & 16777216) == 16777216;
        }

        public ByteString getTextValueBytes66() {
            Object obj = textValue66;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue66 = bytes;
            return bytes;
        }

        public boolean hasTextValue67() {
            return (bitField1 & 33554432) == 33554432;
        }

        public ByteString getTextValueBytes67() {
            Object obj = textValue67;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue67 = bytes;
            return bytes;
        }

        public boolean hasTextValue68() {
            return (bitField1 & 67108864) == 67108864;
        }

        public ByteString getTextValueBytes68() {
            Object obj = textValue68;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue68 = bytes;
            return bytes;
        }

        public boolean hasTextValue69() {
            return (bitField1 & 134217728) == 134217728;
        }

        public ByteString getTextValueBytes69() {
            Object obj = textValue69;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue69 = bytes;
            return bytes;
        }

        public boolean hasTextValue70() {
            return (bitField1 & 268435456) == 268435456;
        }

        public ByteString getTextValueBytes70() {
            Object obj = textValue70;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue70 = bytes;
            return bytes;
        }

        public boolean hasTextValue71() {
            return (bitField1 & 536870912) == 536870912;
        }

        public ByteString getTextValueBytes71() {
            Object obj = textValue71;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue71 = bytes;
            return bytes;
        }

        public boolean hasTextValue72() {
            return (bitField1 & 1073741824) == 1073741824;
        }

        public ByteString getTextValueBytes72() {
            Object obj = textValue72;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue72 = bytes;
            return bytes;
        }

        public boolean hasLongValue73() {
            // Sign bit of bitField1. It uses the same Integer.MIN_VALUE mask as hasLongValue40,
            // but in the second word.
            return (bitField1 & Integer.MIN_VALUE) == Integer.MIN_VALUE;
        }

        public long getLongValue73() {
            return int64Field67;
        }

        /**
         * Bit 0 of bitField02. From here on, presence is read from the third word.
         */
        public boolean hasLongValue75() {
            return (bitField02 & 1) == 1;
        }

        public long getLongValue75() {
            return int64Field68;
        }

        public boolean hasTextValue76() {
            return (bitField02 & 2) == 2;
        }

        public ByteString getTextValueBytes76() {
            Object obj = textValue76;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue76 = bytes;
            return bytes;
        }

        public boolean hasLongValue77() {
            return (bitField02 & 4) == 4;
        }

        public long getLongValue77() {
            return int64Field70;
        }

        public boolean hasLongValue78() {
            return (bitField02 & 8) == 8;
        }

        public long getLongValue78() {
            return int64Field71;
        }

        public boolean hasLongValue79() {
            return (bitField02 & 16) == 16;
        }

        public long getLongValue79() {
            return int64Field72;
        }

        public boolean hasLongValue80() {
            return (bitField02 & 32) == 32;
        }

        public long getLongValue80() {
            return int64Field73;
        }

        public boolean hasTextValue81() {
            return (bitField02 & 64) == 64;
        }

        public ByteString getTextValueBytes81() {
            Object obj = textValue81;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue81 = bytes;
            return bytes;
        }

        public boolean hasTextValue82() {
            return (bitField02 & 128) == 128;
        }

        public ByteString getTextValueBytes82() {
            Object obj = textValue82;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue82 = bytes;
            return bytes;
        }

        public boolean hasTextValue83() {
            return (bitField02 & 256) == 256;
        }

        public ByteString getTextValueBytes83() {
            Object obj = textValue83;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue83 = bytes;
            return bytes;
        }

        public boolean hasTextValue84() {
            return (bitField02 & 512) == 512;
        }

        public ByteString getTextValueBytes84() {
            Object obj = textValue84;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue84 = bytes;
            return bytes;
        }

        public boolean hasTextValue85() {
            return (bitField02 & 1024) == 1024;
        }

        public ByteString getTextValueBytes85() {
            Object obj = textValue85;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue85 = bytes;
            return bytes;
        }

        public boolean hasLongValue86() {
            return (bitField02 & 2048) == 2048;
        }

        public long getLongValue86() {
            return int64Field80;
        }

        public boolean hasLongValue87() {
            return (bitField02 & 4096) == 4096;
        }

        public long getLongValue87() {
            return int64Field81;
        }

        public boolean hasLongValue88() {
            return (bitField02 & 8192) == 8192;
        }

        public long getLongValue88() {
            return int64Field82;
        }

        public boolean hasLongValue89() {
            return (bitField02 & 16384) == 16384;
        }

        public long getLongValue89() {
            return int64Field83;
        }

        public boolean hasLongValue90() {
            return (bitField02 & 32768) == 32768;
        }

        public long getLongValue90() {
            return int64Field84;
        }

        public boolean hasLongValue91() {
            return (bitField02 & 65536) == 65536;
        }

        public long getLongValue91() {
            return int64Field85;
        }

        public boolean hasLongValue92() {
            return (bitField02 & 131072) == 131072;
        }

        public long getLongValue92() {
            return int64Field86;
        }

        public boolean hasLongValue93() {
            return (bitField02 & 262144) == 262144;
        }

        /**
         * The getter reads int64Field88 for accessor 93. Presence is bit 18, mask 1 << 18 =
         * 262144.
         */
        public long getLongValue93() {
            return int64Field88;
        }

        public boolean hasTextValue94() {
            return (bitField02 & 524288) == 524288;
        }

        public ByteString getTextValueBytes94() {
            Object obj = textValue94;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue94 = bytes;
            return bytes;
        }

        public boolean hasLongValue95() {
            return (bitField02 & 1048576) == 1048576;
        }

        public long getLongValue95() {
            return int64Field90;
        }

        public boolean hasTextValue96() {
            return (bitField02 & 2097152) == 2097152;
        }

        public ByteString getTextValueBytes96() {
            Object obj = textValue96;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue96 = bytes;
            return bytes;
        }

        public boolean hasLongValue97() {
            return (bitField02 & 4194304) == 4194304;
        }

        public long getLongValue97() {
            return int64Field92;
        }

        public boolean hasTextValue98() {
            return (bitField02 & 8388608) == 8388608;
        }

        public ByteString getTextValueBytes98() {
            Object obj = textValue98;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            textValue98 = bytes;
            return bytes;
        }

        public boolean hasLongValue99() {
            return (bitField02 & 16777216) == 16777216;
        }

        public long getLongValue99() {
            return int64Field94;
        }

        public boolean hasLongValue100() {
            return (bitField02 & 33554432) == 33554432;
        }

        public long getLongValue100() {
            return int64Field95;
        }

        public boolean hasLongValue101() {
            return (bitField02 & 67108864) == 67108864;
        }

        public long getLongValue101() {
            return int64Field96;
        }

        public boolean hasLongValue102() {
            // Bit 27, mask 1 << 27 = 134217728. This is the highest bit of bitField02 that any has
            // method here tests.
            return (bitField02 & 134217728) == 134217728;
        }

        public long getLongValue102() {
            return int64Field97;
        }

    }
}
