package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * A container class for OfferwallProto messages.
 */
public final class OfferwallProto {

    /**
     * An interface defining a {@code ClientParameters} message type.
     */
    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Wire message with many optional int64, string and bool fields, two repeated string fields (5
     * and 301) and two packed repeated int fields (12 and 35). Presence of the singular fields is
     * tracked by bits in the seven words bitField0 to bitField6; the repeated fields have no
     * presence bit and count as present when non-empty.
     */
    public static final class ClientParameters extends
            GeneratedMessageLite implements ClientParametersOrBuilder {

        /**
         * Shared parser instance. Each parse builds a new ClientParameters from the given stream
         * and extension registry, and no instance is reused between calls.
         */
        public static Parser<ClientParameters> PARSER = new AbstractParser() {
            @Override
            public Object b(CodedInputStream cis, ExtensionRegistryLite elr) {
                return parseClientParameters(cis, elr);
            }

            // Typed entry point for parsing. It returns a freshly constructed message for every
            // call.
            public ClientParameters parseClientParameters(CodedInputStream cis, ExtensionRegistryLite elr) {
                return new ClientParameters(cis, elr);
            }
        };
        // Cached byte size of the packed field 12; -1 until computed.
        private int intListMemoizedSerializedSize = -1;
        // Cached byte size of the packed field 35; -1 until computed.
        private int intList2MemoizedSerializedSize = -1;
        /**
         * Presence bits are handed out one by one to singular fields in field number order,
         * skipping repeated fields. A field's bit therefore can't be worked out from its number:
         * bit 0x10 here is field 6, and bit 0x100 is field 10.
         */
        private int bitField0;
        private long int64Field1;
        private LazyStringList stringList;
        private List<Integer> intList;
        private List<Integer> intList2;
        private LazyStringList stringList2;
        private long int64Field2;
        private long int64Field3;
        private long int64Field4;
        private long int64Field6;
        private long int64Field7;
        private long int64Field8;
        private long int64Field9;
        private long int64Field13;
        private long int64Field14;
        private long int64Field15;
        /**
         * Typed Object as in protobuf lite string fields, so the value may be held either as text
         * or as raw bytes. writeTo always goes through the matching getFieldNBytes method.
         */
        private Object stringField16;
        private long int64Field17;
        private long int64Field18;
        private long int64Field19;
        private long int64Field20;
        private long int64Field21;
        private long int64Field22;
        private long int64Field24;
        private long int64Field27;
        private long int64Field28;
        private long int64Field32;
        private long int64Field34;
        /**
         * Continues the bit sequence where bitField0 ends. Bit 0 here is field 36, because field
         * 35 is a packed list and takes no bit.
         */
        private int bitField1;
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
        private Object stringField49;
        private long int64Field50;
        private long int64Field51;
        private long int64Field52;
        private Object stringField53;
        private long int64Field56;
        private Object stringField57;
        private long int64Field59;
        private Object stringField60;
        private Object stringField64;
        private long int64Field67;
        /**
         * Bit 0 here is field 68, directly after field 67 at bit 31 of bitField1.
         */
        private int bitField2;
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
        private long int64Field100;
        private long int64Field101;
        /**
         * Bit 0 here is field 102. Its bit is checked in writeTo, but it is written from
         * getField102Bytes and not from this member.
         */
        private int bitField3;
        private Object stringField102;
        private long int64Field106;
        private long int64Field107;
        private long int64Field109;
        private long int64Field111;
        private long int64Field112;
        private Object stringField113;
        private long int64Field114;
        private Object stringField115;
        private long int64Field117;
        private long int64Field118;
        private long int64Field120;
        private long int64Field126;
        private long int64Field127;
        private long int64Field128;
        private long int64Field129;
        private long int64Field130;
        private long int64Field132;
        private long int64Field133;
        private Object stringField136;
        /**
         * Bit 0 here is field 140, directly after field 139 at bit 31 of bitField3.
         */
        private int bitField4;
        private long int64Field146;
        private long int64Field159;
        private long int64Field161;
        private Object stringField163;
        private long int64Field169;
        private Object stringField170;
        private Object stringField172;
        private Object stringField174;
        private long int64Field202;
        private long int64Field232;
        private long int64Field237;
        private long int64Field238;
        /**
         * Bit 0 here is field 281, directly after field 240 at bit 31 of bitField4.
         */
        private int bitField5;
        private long int64Field281;
        private long int64Field282;
        private long int64Field284;
        private long int64Field286;
        private long int64Field287;
        private long int64Field289;
        private long int64Field290;
        private long int64Field294;
        private long int64Field298;
        private long int64Field300;
        /**
         * Bool fields 302 and 307 are written with writeBool, and only when their presence bits
         * are set. A false that has been set is still written.
         */
        private boolean flagField302;
        private long int64Field306;
        private boolean flagField307;
        private Object stringField308;
        private long int64Field312;
        private long int64Field314;
        private long int64Field317;
        private long int64Field318;
        private long int64Field320;
        private Object stringField323;
        private long int64Field324;
        private long int64Field325;
        /**
         * Only the low four bits of this word are used, for fields 326 to 329.
         */
        private int bitField6;
        private long int64Field327;
        private Object stringField329;

        /**
         * Writes every set field of the message to the given output, in field number order.
         */
        @Override
        public void writeTo(CodedOutputStream cos)
                throws IOException {
            // Called only for its side effect; the return value is ignored. The packed blocks for
            // fields 12 and 35 write intListMemoizedSerializedSize and
            // intList2MemoizedSerializedSize as length prefixes, and those stay -1 until the size
            // has been computed. Without this call a fresh message would write -1 as a prefix and
            // produce bytes no reader can parse.
            getSerializedSize();
            // A singular field is written only when its presence bit is set. A field that is set
            // to its default value is still written, and an unset field is left out entirely. Bit
            // 0 of bitField0 belongs to field 1.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                cos.a(1, this.int64Field1);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                cos.a(2, this.int64Field2);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                cos.a(3, this.int64Field3);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                cos.a(4, this.int64Field4);
            }
            // Repeated field 5 has no presence bit. Each element is written under its own tag 5,
            // in list order, with duplicates kept, and an empty list writes nothing. It sits
            // between fields 4 and 6 to keep field number order, and that placement is why bit
            // 0x10 of bitField0 belongs to field 6 and not to field 5.
            for (int element = 0; element < stringList.size(); element++) {
                cos.writeBytes(5, stringList.getByteString(element));
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                cos.a(6, this.int64Field6);
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                cos.a(7, this.int64Field7);
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                cos.a(8, this.int64Field8);
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                cos.a(9, this.int64Field9);
            }
            if (((bitField0 & 0x00000100) == 0x00000100)) {
                cos.writeBytes(10, getField10Bytes());
            }
            if (((bitField0 & 0x00000200) == 0x00000200)) {
                cos.writeBytes(11, getField11Bytes());
            }
            // Packed field 12: tag, then the cached byte size, then the elements.
            if (getIntList().size() > 0) {
                // Tag for field 12 with wire type 2 (length-delimited): (12 << 3) | 2 = 96 + 2 =
                // 98. It is written as a raw value because the field number and wire type are
                // already folded in.
                cos.j(98);
                // The length prefix counts only the element bytes that follow, not the tag or the
                // prefix itself. It has to equal exactly what the loop below writes, or a reader
                // misaligns on every field after this one.
                cos.j(intListMemoizedSerializedSize);
            }
            // Runs even when the list is empty and then writes nothing, which matches the skipped
            // tag and prefix above. Elements carry no tag of their own because the single prefix
            // covers all of them.
            for (int element = 0; element < intList.size(); element++) {
                cos.b(intList.get(element));
            }
            if (((bitField0 & 0x00000400) == 0x00000400)) {
                cos.a(13, this.int64Field13);
            }
            if (((bitField0 & 0x00000800) == 0x00000800)) {
                cos.a(14, this.int64Field14);
            }
            if (((bitField0 & 0x00001000) == 0x00001000)) {
                cos.a(15, this.int64Field15);
            }
            if (((bitField0 & 0x00002000) == 0x00002000)) {
                cos.writeBytes(16, getField16Bytes());
            }
            if (((bitField0 & 0x00004000) == 0x00004000)) {
                cos.a(17, this.int64Field17);
            }
            if (((bitField0 & 0x00008000) == 0x00008000)) {
                cos.a(18, this.int64Field18);
            }
            if (((bitField0 & 0x00010000) == 0x00010000)) {
                cos.a(19, this.int64Field19);
            }
            if (((bitField0 & 0x00020000) == 0x00020000)) {
                cos.a(20, this.int64Field20);
            }
            if (((bitField0 & 0x00040000) == 0x00040000)) {
                cos.a(21, this.int64Field21);
            }
            if (((bitField0 & 0x00080000) == 0x00080000)) {
                cos.a(22, this.int64Field22);
            }
            if (((bitField0 & 0x00100000) == 0x00100000)) {
                cos.writeBytes(23, getField23Bytes());
            }
            if (((bitField0 & 0x00200000) == 0x00200000)) {
                cos.a(24, this.int64Field24);
            }
            if (((bitField0 & 0x00400000) == 0x00400000)) {
                cos.writeBytes(25, getField25Bytes());
            }
            if (((bitField0 & 0x00800000) == 0x00800000)) {
                cos.writeBytes(26, getField26Bytes());
            }
            if (((bitField0 & 0x01000000) == 0x01000000)) {
                cos.a(27, this.int64Field27);
            }
            if (((bitField0 & 0x02000000) == 0x02000000)) {
                cos.a(28, this.int64Field28);
            }
            if (((bitField0 & 0x04000000) == 0x04000000)) {
                cos.writeBytes(29, getField29Bytes());
            }
            if (((bitField0 & 0x08000000) == 0x08000000)) {
                cos.writeBytes(30, getField30Bytes());
            }
            if (((bitField0 & 0x10000000) == 0x10000000)) {
                cos.writeBytes(31, getField31Bytes());
            }
            if (((bitField0 & 0x20000000) == 0x20000000)) {
                cos.a(32, this.int64Field32);
            }
            if (((bitField0 & 0x40000000) == 0x40000000)) {
                cos.writeBytes(33, getField33Bytes());
            }
            // 0x80000000 is the int sign bit. The test still works because both sides are the same
            // negative int literal. The next field, 34's successor, moves on to bit 0 of
            // bitField1.
            if (((bitField0 & 0x80000000) == 0x80000000)) {
                cos.a(34, this.int64Field34);
            }
            // Packed field 35: tag, then the cached byte size, then the elements.
            if (getIntList2().size() > 0) {
                // Tag for field 35 with wire type 2: (35 << 3) | 2 = 280 + 2 = 282. This is above
                // 127, so as a varint it takes two bytes.
                cos.j(282);
                // Same rule as field 12: the prefix is the cached byte count of the elements below
                // and must be computed before this point.
                cos.j(intList2MemoizedSerializedSize);
            }
            // Written between fields 34 and 36 so the output stays in field number order. Its
            // elements, like those of field 12, go out with no per-element tag.
            for (int element = 0; element < intList2.size(); element++) {
                cos.b(intList2.get(element));
            }
            if (((bitField1 & 0x00000001) == 0x00000001)) {
                cos.a(36, this.int64Field36);
            }
            if (((bitField1 & 0x00000002) == 0x00000002)) {
                cos.writeBytes(37, getField37Bytes());
            }
            if (((bitField1 & 0x00000004) == 0x00000004)) {
                cos.a(38, this.int64Field38);
            }
            if (((bitField1 & 0x00000008) == 0x00000008)) {
                cos.a(39, this.int64Field39);
            }
            if (((bitField1 & 0x00000010) == 0x00000010)) {
                cos.a(40, this.int64Field40);
            }
            if (((bitField1 & 0x00000020) == 0x00000020)) {
                cos.a(41, this.int64Field41);
            }
            if (((bitField1 & 0x00000040) == 0x00000040)) {
                cos.a(42, this.int64Field42);
            }
            if (((bitField1 & 0x00000080) == 0x00000080)) {
                cos.a(43, this.int64Field43);
            }
            if (((bitField1 & 0x00000100) == 0x00000100)) {
                cos.a(44, this.int64Field44);
            }
            if (((bitField1 & 0x00000200) == 0x00000200)) {
                cos.a(45, this.int64Field45);
            }
            if (((bitField1 & 0x00000400) == 0x00000400)) {
                cos.a(46, this.int64Field46);
            }
            if (((bitField1 & 0x00000800) == 0x00000800)) {
                cos.a(47, this.int64Field47);
            }
            if (((bitField1 & 0x00001000) == 0x00001000)) {
                cos.writeBytes(48, getField48Bytes());
            }
            if (((bitField1 & 0x00002000) == 0x00002000)) {
                cos.writeBytes(49, getField49Bytes());
            }
            if (((bitField1 & 0x00004000) == 0x00004000)) {
                cos.a(50, this.int64Field50);
            }
            if (((bitField1 & 0x00008000) == 0x00008000)) {
                cos.a(51, this.int64Field51);
            }
            if (((bitField1 & 0x00010000) == 0x00010000)) {
                cos.a(52, this.int64Field52);
            }
            if (((bitField1 & 0x00020000) == 0x00020000)) {
                cos.writeBytes(53, getField53Bytes());
            }
            if (((bitField1 & 0x00040000) == 0x00040000)) {
                cos.writeBytes(54, getField54Bytes());
            }
            if (((bitField1 & 0x00080000) == 0x00080000)) {
                cos.writeBytes(55, getField55Bytes());
            }
            if (((bitField1 & 0x00100000) == 0x00100000)) {
                cos.a(56, this.int64Field56);
            }
            if (((bitField1 & 0x00200000) == 0x00200000)) {
                cos.writeBytes(57, getField57Bytes());
            }
            if (((bitField1 & 0x00400000) == 0x00400000)) {
                cos.writeBytes(58, getField58Bytes());
            }
            if (((bitField1 & 0x00800000) == 0x00800000)) {
                cos.a(59, this.int64Field59);
            }
            if (((bitField1 & 0x01000000) == 0x01000000)) {
                cos.writeBytes(60, getField60Bytes());
            }
            if (((bitField1 & 0x02000000) == 0x02000000)) {
                cos.writeBytes(61, getField61Bytes());
            }
            if (((bitField1 & 0x04000000) == 0x04000000)) {
                cos.writeBytes(62, getField62Bytes());
            }
            if (((bitField1 & 0x08000000) == 0x08000000)) {
                cos.writeBytes(63, getField63Bytes());
            }
            if (((bitField1 & 0x10000000) == 0x10000000)) {
                cos.writeBytes(64, getField64Bytes());
            }
            if (((bitField1 & 0x20000000) == 0x20000000)) {
                cos.writeBytes(65, getField65Bytes());
            }
            if (((bitField1 & 0x40000000) == 0x40000000)) {
                cos.writeBytes(66, getField66Bytes());
            }
            if (((bitField1 & 0x80000000) == 0x80000000)) {
                cos.a(67, this.int64Field67);
            }
            if (((bitField2 & 0x00000001) == 0x00000001)) {
                cos.a(68, this.int64Field68);
            }
            if (((bitField2 & 0x00000002) == 0x00000002)) {
                cos.writeBytes(69, getField69Bytes());
            }
            if (((bitField2 & 0x00000004) == 0x00000004)) {
                cos.a(70, this.int64Field70);
            }
            if (((bitField2 & 0x00000008) == 0x00000008)) {
                cos.a(71, this.int64Field71);
            }
            if (((bitField2 & 0x00000010) == 0x00000010)) {
                cos.a(72, this.int64Field72);
            }
            if (((bitField2 & 0x00000020) == 0x00000020)) {
                cos.a(73, this.int64Field73);
            }
            // Field 74 has no bit, so bit 0x40 of bitField2 belongs to field 75. Gaps in field
            // numbers like this one (and 87, 105, 119, and 121 to 124) do not leave gaps in the
            // bit sequence.
            if (((bitField2 & 0x00000040) == 0x00000040)) {
                cos.writeBytes(75, getField75Bytes());
            }
            if (((bitField2 & 0x00000080) == 0x00000080)) {
                cos.writeBytes(76, getField76Bytes());
            }
            if (((bitField2 & 0x00000100) == 0x00000100)) {
                cos.writeBytes(77, getField77Bytes());
            }
            if (((bitField2 & 0x00000200) == 0x00000200)) {
                cos.writeBytes(78, getField78Bytes());
            }
            if (((bitField2 & 0x00000400) == 0x00000400)) {
                cos.writeBytes(79, getField79Bytes());
            }
            if (((bitField2 & 0x00000800) == 0x00000800)) {
                cos.a(80, this.int64Field80);
            }
            if (((bitField2 & 0x00001000) == 0x00001000)) {
                cos.a(81, this.int64Field81);
            }
            if (((bitField2 & 0x00002000) == 0x00002000)) {
                cos.a(82, this.int64Field82);
            }
            if (((bitField2 & 0x00004000) == 0x00004000)) {
                cos.a(83, this.int64Field83);
            }
            if (((bitField2 & 0x00008000) == 0x00008000)) {
                cos.a(84, this.int64Field84);
            }
            if (((bitField2 & 0x00010000) == 0x00010000)) {
                cos.a(85, this.int64Field85);
            }
            if (((bitField2 & 0x00020000) == 0x00020000)) {
                cos.a(86, this.int64Field86);
            }
            if (((bitField2 & 0x00040000) == 0x00040000)) {
                // Field 87 is skipped: bit 0x40000 of bitField2 belongs to field 88, directly
                // after field 86 at bit 0x20000.
                cos.a(88, this.int64Field88);
            }
            if (((bitField2 & 0x00080000) == 0x00080000)) {
                cos.writeBytes(89, getField89Bytes());
            }
            if (((bitField2 & 0x00100000) == 0x00100000)) {
                cos.a(90, this.int64Field90);
            }
            if (((bitField2 & 0x00200000) == 0x00200000)) {
                cos.writeBytes(91, getField91Bytes());
            }
            if (((bitField2 & 0x00400000) == 0x00400000)) {
                cos.a(92, this.int64Field92);
            }
            if (((bitField2 & 0x00800000) == 0x00800000)) {
                cos.writeBytes(93, getField93Bytes());
            }
            if (((bitField2 & 0x01000000) == 0x01000000)) {
                cos.a(94, this.int64Field94);
            }
            if (((bitField2 & 0x02000000) == 0x02000000)) {
                cos.a(95, this.int64Field95);
            }
            if (((bitField2 & 0x04000000) == 0x04000000)) {
                cos.a(96, this.int64Field96);
            }
            if (((bitField2 & 0x08000000) == 0x08000000)) {
                cos.a(97, this.int64Field97);
            }
            if (((bitField2 & 0x10000000) == 0x10000000)) {
                cos.a(98, this.int64Field98);
            }
            if (((bitField2 & 0x20000000) == 0x20000000)) {
                cos.writeBytes(99, getField99Bytes());
            }
            if (((bitField2 & 0x40000000) == 0x40000000)) {
                cos.a(100, this.int64Field100);
            }
            if (((bitField2 & 0x80000000) == 0x80000000)) {
                cos.a(101, this.int64Field101);
            }
            if (((bitField3 & 0x00000001) == 0x00000001)) {
                cos.writeBytes(102, getField102Bytes());
            }
            if (((bitField3 & 0x00000002) == 0x00000002)) {
                cos.writeBytes(103, getField103Bytes());
            }
            if (((bitField3 & 0x00000004) == 0x00000004)) {
                cos.writeBytes(104, getField104Bytes());
            }
            if (((bitField3 & 0x00000008) == 0x00000008)) {
                cos.a(106, this.int64Field106);
            }
            if (((bitField3 & 0x00000010) == 0x00000010)) {
                cos.a(107, this.int64Field107);
            }
            if (((bitField3 & 0x00000020) == 0x00000020)) {
                cos.writeBytes(108, getField108Bytes());
            }
            if (((bitField3 & 0x00000040) == 0x00000040)) {
                cos.a(109, this.int64Field109);
            }
            if (((bitField3 & 0x00000080) == 0x00000080)) {
                cos.writeBytes(110, getField110Bytes());
            }
            if (((bitField3 & 0x00000100) == 0x00000100)) {
                cos.a(111, this.int64Field111);
            }
            if (((bitField3 & 0x00000200) == 0x00000200)) {
                cos.a(112, this.int64Field112);
            }
            if (((bitField3 & 0x00000400) == 0x00000400)) {
                cos.writeBytes(113, getField113Bytes());
            }
            if (((bitField3 & 0x00000800) == 0x00000800)) {
                cos.a(114, this.int64Field114);
            }
            if (((bitField3 & 0x00001000) == 0x00001000)) {
                cos.writeBytes(115, getField115Bytes());
            }
            if (((bitField3 & 0x00002000) == 0x00002000)) {
                cos.writeBytes(116, getField116Bytes());
            }
            if (((bitField3 & 0x00004000) == 0x00004000)) {
                cos.a(117, this.int64Field117);
            }
            if (((bitField3 & 0x00008000) == 0x00008000)) {
                cos.a(118, this.int64Field118);
            }
            if (((bitField3 & 0x00010000) == 0x00010000)) {
                cos.a(120, this.int64Field120);
            }
            if (((bitField3 & 0x00020000) == 0x00020000)) {
                // The field numbers jump from 120 to 125 while the bits stay consecutive: 0x10000
                // is field 120 and 0x20000 is field 125.
                cos.writeBytes(125, getField125Bytes());
            }
            if (((bitField3 & 0x00040000) == 0x00040000)) {
                cos.a(126, this.int64Field126);
            }
            if (((bitField3 & 0x00080000) == 0x00080000)) {
                cos.a(127, this.int64Field127);
            }
            if (((bitField3 & 0x00100000) == 0x00100000)) {
                cos.a(128, this.int64Field128);
            }
            if (((bitField3 & 0x00200000) == 0x00200000)) {
                cos.a(129, this.int64Field129);
            }
            if (((bitField3 & 0x00400000) == 0x00400000)) {
                cos.a(130, this.int64Field130);
            }
            if (((bitField3 & 0x00800000) == 0x00800000)) {
                cos.writeBytes(131, getField131Bytes());
            }
            if (((bitField3 & 0x01000000) == 0x01000000)) {
                cos.a(132, this.int64Field132);
            }
            if (((bitField3 & 0x02000000) == 0x02000000)) {
                cos.a(133, this.int64Field133);
            }
            if (((bitField3 & 0x04000000) == 0x04000000)) {
                cos.writeBytes(134, getField134Bytes());
            }
            if (((bitField3 & 0x08000000) == 0x08000000)) {
                cos.writeBytes(135, getField135Bytes());
            }
            if (((bitField3 & 0x10000000) == 0x10000000)) {
                cos.writeBytes(136, getField136Bytes());
            }
            if (((bitField3 & 0x20000000) == 0x20000000)) {
                cos.writeBytes(137, getField137Bytes());
            }
            if (((bitField3 & 0x40000000) == 0x40000000)) {
                cos.writeBytes(138, getField138Bytes());
            }
            if (((bitField3 & 0x80000000) == 0x80000000)) {
                cos.writeBytes(139, getField139Bytes());
            }
            if (((bitField4 & 0x00000001) == 0x00000001)) {
                cos.writeBytes(140, getField140Bytes());
            }
            if (((bitField4 & 0x00000002) == 0x00000002)) {
                cos.writeBytes(141, getField141Bytes());
            }
            if (((bitField4 & 0x00000004) == 0x00000004)) {
                cos.writeBytes(142, getField142Bytes());
            }
            if (((bitField4 & 0x00000008) == 0x00000008)) {
                cos.writeBytes(143, getField143Bytes());
            }
            if (((bitField4 & 0x00000010) == 0x00000010)) {
                cos.writeBytes(144, getField144Bytes());
            }
            if (((bitField4 & 0x00000020) == 0x00000020)) {
                cos.a(146, this.int64Field146);
            }
            if (((bitField4 & 0x00000040) == 0x00000040)) {
                cos.a(159, this.int64Field159);
            }
            if (((bitField4 & 0x00000080) == 0x00000080)) {
                cos.a(161, this.int64Field161);
            }
            if (((bitField4 & 0x00000100) == 0x00000100)) {
                cos.writeBytes(163, getField163Bytes());
            }
            if (((bitField4 & 0x00000200) == 0x00000200)) {
                cos.a(169, this.int64Field169);
            }
            if (((bitField4 & 0x00000400) == 0x00000400)) {
                cos.writeBytes(170, getField170Bytes());
            }
            if (((bitField4 & 0x00000800) == 0x00000800)) {
                cos.writeBytes(171, getField171Bytes());
            }
            if (((bitField4 & 0x00001000) == 0x00001000)) {
                cos.writeBytes(172, getField172Bytes());
            }
            if (((bitField4 & 0x00002000) == 0x00002000)) {
                cos.writeBytes(173, getField173Bytes());
            }
            if (((bitField4 & 0x00004000) == 0x00004000)) {
                cos.writeBytes(174, getField174Bytes());
            }
            if (((bitField4 & 0x00008000) == 0x00008000)) {
                cos.writeBytes(175, getField175Bytes());
            }
            if (((bitField4 & 0x00010000) == 0x00010000)) {
                cos.writeBytes(176, getField176Bytes());
            }
            if (((bitField4 & 0x00020000) == 0x00020000)) {
                cos.writeBytes(177, getField177Bytes());
            }
            if (((bitField4 & 0x00040000) == 0x00040000)) {
                // The field numbers jump from 177 to 187 with no gap in bits: 0x20000 is field 177
                // and 0x40000 is field 187.
                cos.writeBytes(187, getField187Bytes());
            }
            if (((bitField4 & 0x00080000) == 0x00080000)) {
                cos.a(202, this.int64Field202);
            }
            if (((bitField4 & 0x00100000) == 0x00100000)) {
                cos.writeBytes(203, getField203Bytes());
            }
            if (((bitField4 & 0x00200000) == 0x00200000)) {
                cos.writeBytes(204, getField204Bytes());
            }
            if (((bitField4 & 0x00400000) == 0x00400000)) {
                cos.writeBytes(205, getField205Bytes());
            }
            if (((bitField4 & 0x00800000) == 0x00800000)) {
                cos.writeBytes(206, getField206Bytes());
            }
            if (((bitField4 & 0x01000000) == 0x01000000)) {
                cos.writeBytes(207, getField207Bytes());
            }
            if (((bitField4 & 0x02000000) == 0x02000000)) {
                cos.writeBytes(208, getField208Bytes());
            }
            if (((bitField4 & 0x04000000) == 0x04000000)) {
                cos.writeBytes(211, getField211Bytes());
            }
            if (((bitField4 & 0x08000000) == 0x08000000)) {
                cos.a(232, this.int64Field232);
            }
            if (((bitField4 & 0x10000000) == 0x10000000)) {
                cos.writeBytes(233, getField233Bytes());
            }
            if (((bitField4 & 0x20000000) == 0x20000000)) {
                cos.a(237, this.int64Field237);
            }
            if (((bitField4 & 0x40000000) == 0x40000000)) {
                cos.a(238, this.int64Field238);
            }
            if (((bitField4 & 0x80000000) == 0x80000000)) {
                cos.writeBytes(240, getField240Bytes());
            }
            // Field numbers 241 to 280 do not appear in this message. Field 281 takes the first
            // bit of bitField5.
            if (((bitField5 & 0x00000001) == 0x00000001)) {
                cos.a(281, this.int64Field281);
            }
            if (((bitField5 & 0x00000002) == 0x00000002)) {
                cos.a(282, this.int64Field282);
            }
            if (((bitField5 & 0x00000004) == 0x00000004)) {
                cos.a(284, this.int64Field284);
            }
            if (((bitField5 & 0x00000008) == 0x00000008)) {
                cos.a(286, this.int64Field286);
            }
            if (((bitField5 & 0x00000010) == 0x00000010)) {
                cos.a(287, this.int64Field287);
            }
            if (((bitField5 & 0x00000020) == 0x00000020)) {
                cos.a(289, this.int64Field289);
            }
            if (((bitField5 & 0x00000040) == 0x00000040)) {
                cos.a(290, this.int64Field290);
            }
            if (((bitField5 & 0x00000080) == 0x00000080)) {
                cos.writeBytes(293, getField293Bytes());
            }
            if (((bitField5 & 0x00000100) == 0x00000100)) {
                cos.a(294, this.int64Field294);
            }
            if (((bitField5 & 0x00000200) == 0x00000200)) {
                cos.writeBytes(295, getField295Bytes());
            }
            if (((bitField5 & 0x00000400) == 0x00000400)) {
                cos.writeBytes(296, getField296Bytes());
            }
            if (((bitField5 & 0x00000800) == 0x00000800)) {
                cos.writeBytes(297, getField297Bytes());
            }
            if (((bitField5 & 0x00001000) == 0x00001000)) {
                cos.a(298, this.int64Field298);
            }
            if (((bitField5 & 0x00002000) == 0x00002000)) {
                cos.writeBytes(299, getField299Bytes());
            }
            if (((bitField5 & 0x00004000) == 0x00004000)) {
                cos.a(300, this.int64Field300);
            }
            // Repeated field 301 follows the same rule as field 5: one tagged entry per element,
            // in order, nothing when empty, and no presence bit. It is placed between fields 300
            // and 302 to keep field number order.
            for (int element = 0; element < stringList2.size(); element++) {
                cos.writeBytes(301, stringList2.getByteString(element));
            }
            if (((bitField5 & 0x00008000) == 0x00008000)) {
                // The presence bit is checked, not the value, so a set false is emitted.
                cos.writeBool(302, this.flagField302);
            }
            if (((bitField5 & 0x00010000) == 0x00010000)) {
                cos.writeBytes(303, getField303Bytes());
            }
            if (((bitField5 & 0x00020000) == 0x00020000)) {
                cos.a(306, this.int64Field306);
            }
            if (((bitField5 & 0x00040000) == 0x00040000)) {
                cos.writeBool(307, this.flagField307);
            }
            if (((bitField5 & 0x00080000) == 0x00080000)) {
                cos.writeBytes(308, getField308Bytes());
            }
            if (((bitField5 & 0x00100000) == 0x00100000)) {
                cos.a(312, this.int64Field312);
            }
            if (((bitField5 & 0x00200000) == 0x00200000)) {
                cos.writeBytes(313, getField313Bytes());
            }
            if (((bitField5 & 0x00400000) == 0x00400000)) {
                cos.a(314, this.int64Field314);
            }
            if (((bitField5 & 0x00800000) == 0x00800000)) {
                cos.writeBytes(315, getField315Bytes());
            }
            if (((bitField5 & 0x01000000) == 0x01000000)) {
                cos.writeBytes(316, getField316Bytes());
            }
            if (((bitField5 & 0x02000000) == 0x02000000)) {
                cos.a(317, this.int64Field317);
            }
            if (((bitField5 & 0x04000000) == 0x04000000)) {
                cos.a(318, this.int64Field318);
            }
            if (((bitField5 & 0x08000000) == 0x08000000)) {
                cos.a(320, this.int64Field320);
            }
            if (((bitField5 & 0x10000000) == 0x10000000)) {
                cos.writeBytes(322, getField322Bytes());
            }
            if (((bitField5 & 0x20000000) == 0x20000000)) {
                cos.writeBytes(323, getField323Bytes());
            }
            if (((bitField5 & 0x40000000) == 0x40000000)) {
                cos.a(324, this.int64Field324);
            }
            if (((bitField5 & 0x80000000) == 0x80000000)) {
                cos.a(325, this.int64Field325);
            }
            // Bit 0 of bitField6 is field 326, directly after field 325 at bit 31 of bitField5.
            // This is the last word of presence bits, and field 329 at bit 0x8 is the highest
            // field this message writes.
            if (((bitField6 & 0x00000001) == 0x00000001)) {
                cos.writeBytes(326, getField326Bytes());
            }
            if (((bitField6 & 0x00000002) == 0x00000002)) {
                cos.a(327, this.int64Field327);
            }
            if (((bitField6 & 0x00000004) == 0x00000004)) {
                cos.writeBytes(328, getField328Bytes());
            }
            if (((bitField6 & 0x00000008) == 0x00000008)) {
                cos.writeBytes(329, getField329Bytes());
            }
        }

    }

}
