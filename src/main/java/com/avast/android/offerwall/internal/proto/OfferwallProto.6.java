package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * This is a holder for the message classes of one proto file; it keeps no state of its own.
 */
public final class OfferwallProto {

    /**
     * Read-side type of ClientParameters; it declares nothing of its own here.
     */
    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {}
    /**
     * This is the encoded-size logic of the ClientParameters message. The cached size depends on
     * the fields not changing after the first size query.
     */
    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {

        // Fields
        private int intListMemoizedSerializedSize = -1;
        /**
         * This is the payload size of the second packed int list, -1 until getSerializedSize runs.
         * It is set in the same step as memoizedSerializedSize.
         */
        private int intList2MemoizedSerializedSize = -1;
        /**
         * This is the whole encoded size, with -1 meaning "not yet computed". A real size is never
         * negative, so -1 cannot clash with a result. An empty message caches 0.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits for bitField0 run in ascending field order: bit 0 is field 1 and bit 31 is
         * field 34. Repeated fields take no bit; they are present exactly when non-empty.
         */
        private int bitField0;
        private long int64Field1;
        /**
         * Each element is measured through getByteString, so String and byte elements are sized
         * from their encoded bytes.
         */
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
         * This word holds presence bits for fields 36 to 67: bit 0 is field 36 and bit 31 is field
         * 67.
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
         * This word holds presence bits for fields 68 to 101: bit 0 is field 68 and bit 31 is
         * field 101.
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
         * This word holds presence bits for fields 102 to 139: bit 0 is field 102 and bit 31 is
         * field 139.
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
         * This word holds presence bits for fields 140 to 240, skipping the numbers that have no
         * field.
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
         * This word holds presence bits for fields 281 to 325, including both bool fields 302 and
         * 307.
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
         * This flag counts toward the size only while its presence bit in bitField5 is set.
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
         * Only bits 0 to 3 are used, for fields 326 to 329.
         */
        private int bitField6;
        private long int64Field327;
        private Object stringField329;

        // Computes the encoded size once and caches it, together with the packed data sizes
        // of the two repeated int lists.
        @Override
        public int getSerializedSize() {
            // The total stays in locals and is written to the cache only once, at the end. Any
            // caller therefore sees either -1 or the finished total, never a partial sum. Two
            // first calls running at the same time may both compute the size, and both store the
            // same value.
            int size = this.memoizedSerializedSize;
            // -1 means "not yet computed". Nothing here ever resets the cache. Every field must
            // therefore stay unchanged after the first call, or later calls return a stale size.
            if (size == -1) {
                int headSize = 0;
                // Each optional field is counted only when its presence bit is set. A field with
                // its bit set counts even if it holds zero or an empty value. A field with its bit
                // clear is skipped whatever it holds.
                if ((bitField0 & 1) == 1) {
                    // Plain assignment works here because headSize is still 0.
                    headSize = 0 + CodedOutputStream.c(1, int64Field1);
                }
                if ((bitField0 & 2) == 2) {
                    headSize += CodedOutputStream.c(2, int64Field2);
                }
                if ((bitField0 & 4) == 4) {
                    headSize += CodedOutputStream.c(3, int64Field3);
                }
                if ((bitField0 & 8) == 8) {
                    headSize += CodedOutputStream.c(4, int64Field4);
                }
                // Each element counts as its length prefix plus its bytes, so an empty string
                // still costs one byte.
                int stringListDataSize = 0;
                for (int index = 0; index < stringList.size(); index++) {
                    stringListDataSize += CodedOutputStream.computeBytesSizeNoTag(stringList.getByteString(index));
                }
                // Element tags are added apart from the element data, one byte per element. A
                // field number from 1 to 15 gives a tag below 128, which fits in one varint byte.
                // Example: "a", "bc" and "" give data of 2 + 3 + 1 = 6 bytes plus 3 tag bytes, 9
                // in all. An empty list adds 0.
                int withStringList = headSize + stringListDataSize + getStringList().size() * 1;
                if ((bitField0 & 0x10) == 16) {
                    withStringList += CodedOutputStream.c(6, int64Field6);
                }
                if ((bitField0 & 0x20) == 32) {
                    withStringList += CodedOutputStream.c(7, int64Field7);
                }
                if ((bitField0 & 0x40) == 64) {
                    withStringList += CodedOutputStream.c(8, int64Field8);
                }
                if ((bitField0 & 0x80) == 128) {
                    withStringList += CodedOutputStream.c(9, int64Field9);
                }
                if ((bitField0 & 0x100) == 256) {
                    withStringList += CodedOutputStream.b(10, getField10Bytes());
                }
                // This is the same presence test as the if blocks, written as a conditional
                // expression.
                int withField11 = (bitField0 & 0x200) == 512 ? withStringList + CodedOutputStream.b(11, getField11Bytes()) : withStringList;
                // A packed list has no per-element tag, so only the values are summed.
                int intListDataSize = 0;
                for (int index = 0; index < intList.size(); index++) {
                    intListDataSize += CodedOutputStream.e(intList.get(index).intValue());
                }
                int withIntList = withField11 + intListDataSize;
                // Packed encoding writes one tag and one length for the whole list. Both are added
                // only when the list has elements, so an empty list costs nothing. The single tag
                // byte assumes a field number from 1 to 15.
                if (!getIntList().isEmpty()) {
                    withIntList++;
                    withIntList += CodedOutputStream.e(intListDataSize);
                }
                // This is the payload alone, excluding the tag and the length. It is stored even
                // for an empty list, as 0. It is refreshed only here, so it is set only after the
                // first size query.
                intListMemoizedSerializedSize = intListDataSize;
                if ((bitField0 & 0x400) == 1024) {
                    withIntList += CodedOutputStream.c(13, int64Field13);
                }
                if ((bitField0 & 0x800) == 2048) {
                    withIntList += CodedOutputStream.c(14, int64Field14);
                }
                if ((bitField0 & 0x1000) == 4096) {
                    withIntList += CodedOutputStream.c(15, int64Field15);
                }
                if ((bitField0 & 0x2000) == 8192) {
                    withIntList += CodedOutputStream.b(16, getField16Bytes());
                }
                if ((bitField0 & 0x4000) == 16384) {
                    withIntList += CodedOutputStream.c(17, int64Field17);
                }
                if ((bitField0 & 0x8000) == 32768) {
                    withIntList += CodedOutputStream.c(18, int64Field18);
                }
                if ((bitField0 & 0x10000) == 65536) {
                    withIntList += CodedOutputStream.c(19, int64Field19);
                }
                if ((bitField0 & 0x20000) == 131072) {
                    withIntList += CodedOutputStream.c(20, int64Field20);
                }
                if ((bitField0 & 0x40000) == 262144) {
                    withIntList += CodedOutputStream.c(21, int64Field21);
                }
                if ((bitField0 & 0x80000) == 524288) {
                    withIntList += CodedOutputStream.c(22, int64Field22);
                }
                if ((bitField0 & 0x100000) == 1048576) {
                    withIntList += CodedOutputStream.b(23, getField23Bytes());
                }
                if ((bitField0 & 0x200000) == 2097152) {
                    withIntList += CodedOutputStream.c(24, int64Field24);
                }
                if ((bitField0 & 0x400000) == 4194304) {
                    withIntList += CodedOutputStream.b(25, getField25Bytes());
                }
                if ((bitField0 & 0x800000) == 8388608) {
                    withIntList += CodedOutputStream.b(26, getField26Bytes());
                }
                if ((bitField0 & 0x1000000) == 16777216) {
                    withIntList += CodedOutputStream.c(27, int64Field27);
                }
                if ((bitField0 & 0x2000000) == 33554432) {
                    withIntList += CodedOutputStream.c(28, int64Field28);
                }
                if ((bitField0 & 0x4000000) == 67108864) {
                    withIntList += CodedOutputStream.b(29, getField29Bytes());
                }
                if ((bitField0 & 0x8000000) == 134217728) {
                    withIntList += CodedOutputStream.b(30, getField30Bytes());
                }
                if ((bitField0 & 0x10000000) == 268435456) {
                    withIntList += CodedOutputStream.b(31, getField31Bytes());
                }
                if ((bitField0 & 0x20000000) == 536870912) {
                    withIntList += CodedOutputStream.c(32, int64Field32);
                }
                if ((bitField0 & 0x40000000) == 1073741824) {
                    withIntList += CodedOutputStream.b(33, getField33Bytes());
                }
                // The top presence bit is compared with Integer.MIN_VALUE because 0x80000000 is
                // that negative int in Java. A comparison with a positive constant could never
                // match. The same test guards bit 31 of every presence word.
                int withField34 = (bitField0 & 0x80000000) == Integer.MIN_VALUE ? withIntList + CodedOutputStream.c(34, int64Field34) : withIntList;
                int intList2DataSize = 0;
                for (int index = 0; index < intList2.size(); index++) {
                    intList2DataSize += CodedOutputStream.e(intList2.get(index).intValue());
                }
                int withIntList2 = withField34 + intList2DataSize;
                if (!getIntList2().isEmpty()) {
                    // Two tag bytes are added here, not one. A two-byte varint tag covers field
                    // numbers 16 to 2047, so this constant holds only while the list's field
                    // number stays in that range.
                    withIntList2 += 2;
                    withIntList2 += CodedOutputStream.e(intList2DataSize);
                }
                // Same as the first packed list: payload only, stored as 0 when empty, and set
                // only on the first size query.
                intList2MemoizedSerializedSize = intList2DataSize;
                if ((bitField1 & 1) == 1) {
                    withIntList2 += CodedOutputStream.c(36, int64Field36);
                }
                if ((bitField1 & 2) == 2) {
                    withIntList2 += CodedOutputStream.b(37, getField37Bytes());
                }
                if ((bitField1 & 4) == 4) {
                    withIntList2 += CodedOutputStream.c(38, int64Field38);
                }
                if ((bitField1 & 8) == 8) {
                    withIntList2 += CodedOutputStream.c(39, int64Field39);
                }
                if ((bitField1 & 0x10) == 16) {
                    withIntList2 += CodedOutputStream.c(40, int64Field40);
                }
                if ((bitField1 & 0x20) == 32) {
                    withIntList2 += CodedOutputStream.c(41, int64Field41);
                }
                if ((bitField1 & 0x40) == 64) {
                    withIntList2 += CodedOutputStream.c(42, int64Field42);
                }
                if ((bitField1 & 0x80) == 128) {
                    withIntList2 += CodedOutputStream.c(43, int64Field43);
                }
                if ((bitField1 & 0x100) == 256) {
                    withIntList2 += CodedOutputStream.c(44, int64Field44);
                }
                if ((bitField1 & 0x200) == 512) {
                    withIntList2 += CodedOutputStream.c(45, int64Field45);
                }
                if ((bitField1 & 0x400) == 1024) {
                    withIntList2 += CodedOutputStream.c(46, int64Field46);
                }
                if ((bitField1 & 0x800) == 2048) {
                    withIntList2 += CodedOutputStream.c(47, int64Field47);
                }
                if ((bitField1 & 0x1000) == 4096) {
                    withIntList2 += CodedOutputStream.b(48, getField48Bytes());
                }
                if ((bitField1 & 0x2000) == 8192) {
                    withIntList2 += CodedOutputStream.b(49, getField49Bytes());
                }
                if ((bitField1 & 0x4000) == 16384) {
                    withIntList2 += CodedOutputStream.c(50, int64Field50);
                }
                if ((bitField1 & 0x8000) == 32768) {
                    withIntList2 += CodedOutputStream.c(51, int64Field51);
                }
                if ((bitField1 & 0x10000) == 65536) {
                    withIntList2 += CodedOutputStream.c(52, int64Field52);
                }
                if ((bitField1 & 0x20000) == 131072) {
                    withIntList2 += CodedOutputStream.b(53, getField53Bytes());
                }
                if ((bitField1 & 0x40000) == 262144) {
                    withIntList2 += CodedOutputStream.b(54, getField54Bytes());
                }
                if ((bitField1 & 0x80000) == 524288) {
                    withIntList2 += CodedOutputStream.b(55, getField55Bytes());
                }
                if ((bitField1 & 0x100000) == 1048576) {
                    withIntList2 += CodedOutputStream.c(56, int64Field56);
                }
                if ((bitField1 & 0x200000) == 2097152) {
                    withIntList2 += CodedOutputStream.b(57, getField57Bytes());
                }
                if ((bitField1 & 0x400000) == 4194304) {
                    withIntList2 += CodedOutputStream.b(58, getField58Bytes());
                }
                if ((bitField1 & 0x800000) == 8388608) {
                    withIntList2 += CodedOutputStream.c(59, int64Field59);
                }
                if ((bitField1 & 0x1000000) == 16777216) {
                    withIntList2 += CodedOutputStream.b(60, getField60Bytes());
                }
                if ((bitField1 & 0x2000000) == 33554432) {
                    withIntList2 += CodedOutputStream.b(61, getField61Bytes());
                }
                if ((bitField1 & 0x4000000) == 67108864) {
                    withIntList2 += CodedOutputStream.b(62, getField62Bytes());
                }
                if ((bitField1 & 0x8000000) == 134217728) {
                    withIntList2 += CodedOutputStream.b(63, getField63Bytes());
                }
                if ((bitField1 & 0x10000000) == 268435456) {
                    withIntList2 += CodedOutputStream.b(64, getField64Bytes());
                }
                if ((bitField1 & 0x20000000) == 536870912) {
                    withIntList2 += CodedOutputStream.b(65, getField65Bytes());
                }
                if ((bitField1 & 0x40000000) == 1073741824) {
                    withIntList2 += CodedOutputStream.b(66, getField66Bytes());
                }
                if ((bitField1 & 0x80000000) == Integer.MIN_VALUE) {
                    withIntList2 += CodedOutputStream.c(67, int64Field67);
                }
                // Field 68 starts a new presence word: bit 0 of bitField2.
                if ((bitField2 & 1) == 1) {
                    withIntList2 += CodedOutputStream.c(68, int64Field68);
                }
                if ((bitField2 & 2) == 2) {
                    withIntList2 += CodedOutputStream.b(69, getField69Bytes());
                }
                if ((bitField2 & 4) == 4) {
                    withIntList2 += CodedOutputStream.c(70, int64Field70);
                }
                if ((bitField2 & 8) == 8) {
                    withIntList2 += CodedOutputStream.c(71, int64Field71);
                }
                if ((bitField2 & 0x10) == 16) {
                    withIntList2 += CodedOutputStream.c(72, int64Field72);
                }
                if ((bitField2 & 0x20) == 32) {
                    withIntList2 += CodedOutputStream.c(73, int64Field73);
                }
                if ((bitField2 & 0x40) == 64) {
                    withIntList2 += CodedOutputStream.b(75, getField75Bytes());
                }
                if ((bitField2 & 0x80) == 128) {
                    withIntList2 += CodedOutputStream.b(76, getField76Bytes());
                }
                if ((bitField2 & 0x100) == 256) {
                    withIntList2 += CodedOutputStream.b(77, getField77Bytes());
                }
                if ((bitField2 & 0x200) == 512) {
                    withIntList2 += CodedOutputStream.b(78, getField78Bytes());
                }
                if ((bitField2 & 0x400) == 1024) {
                    withIntList2 += CodedOutputStream.b(79, getField79Bytes());
                }
                if ((bitField2 & 0x800) == 2048) {
                    withIntList2 += CodedOutputStream.c(80, int64Field80);
                }
                if ((bitField2 & 0x1000) == 4096) {
                    withIntList2 += CodedOutputStream.c(81, int64Field81);
                }
                if ((bitField2 & 0x2000) == 8192) {
                    withIntList2 += CodedOutputStream.c(82, int64Field82);
                }
                if ((bitField2 & 0x4000) == 16384) {
                    withIntList2 += CodedOutputStream.c(83, int64Field83);
                }
                if ((bitField2 & 0x8000) == 32768) {
                    withIntList2 += CodedOutputStream.c(84, int64Field84);
                }
                if ((bitField2 & 0x10000) == 65536) {
                    withIntList2 += CodedOutputStream.c(85, int64Field85);
                }
                if ((bitField2 & 0x20000) == 131072) {
                    withIntList2 += CodedOutputStream.c(86, int64Field86);
                }
                if ((bitField2 & 0x40000) == 262144) {
                    withIntList2 += CodedOutputStream.c(88, int64Field88);
                }
                if ((bitField2 & 0x80000) == 524288) {
                    withIntList2 += CodedOutputStream.b(89, getField89Bytes());
                }
                if ((bitField2 & 0x100000) == 1048576) {
                    withIntList2 += CodedOutputStream.c(90, int64Field90);
                }
                if ((bitField2 & 0x200000) == 2097152) {
                    withIntList2 += CodedOutputStream.b(91, getField91Bytes());
                }
                if ((bitField2 & 0x400000) == 4194304) {
                    withIntList2 += CodedOutputStream.c(92, int64Field92);
                }
                if ((bitField2 & 0x800000) == 8388608) {
                    withIntList2 += CodedOutputStream.b(93, getField93Bytes());
                }
                if ((bitField2 & 0x1000000) == 16777216) {
                    withIntList2 += CodedOutputStream.c(94, int64Field94);
                }
                if ((bitField2 & 0x2000000) == 33554432) {
                    withIntList2 += CodedOutputStream.c(95, int64Field95);
                }
                if ((bitField2 & 0x4000000) == 67108864) {
                    withIntList2 += CodedOutputStream.c(96, int64Field96);
                }
                if ((bitField2 & 0x8000000) == 134217728) {
                    withIntList2 += CodedOutputStream.c(97, int64Field97);
                }
                if ((bitField2 & 0x10000000) == 268435456) {
                    withIntList2 += CodedOutputStream.c(98, int64Field98);
                }
                if ((bitField2 & 0x20000000) == 536870912) {
                    withIntList2 += CodedOutputStream.b(99, getField99Bytes());
                }
                if ((bitField2 & 0x40000000) == 1073741824) {
                    withIntList2 += CodedOutputStream.c(100, int64Field100);
                }
                if ((bitField2 & 0x80000000) == Integer.MIN_VALUE) {
                    withIntList2 += CodedOutputStream.c(101, int64Field101);
                }
                // Field 102 is bit 0 of bitField3.
                if ((bitField3 & 1) == 1) {
                    withIntList2 += CodedOutputStream.b(102, getField102Bytes());
                }
                if ((bitField3 & 2) == 2) {
                    withIntList2 += CodedOutputStream.b(103, getField103Bytes());
                }
                if ((bitField3 & 4) == 4) {
                    withIntList2 += CodedOutputStream.b(104, getField104Bytes());
                }
                if ((bitField3 & 8) == 8) {
                    withIntList2 += CodedOutputStream.c(106, int64Field106);
                }
                if ((bitField3 & 0x10) == 16) {
                    withIntList2 += CodedOutputStream.c(107, int64Field107);
                }
                if ((bitField3 & 0x20) == 32) {
                    withIntList2 += CodedOutputStream.b(108, getField108Bytes());
                }
                if ((bitField3 & 0x40) == 64) {
                    withIntList2 += CodedOutputStream.c(109, int64Field109);
                }
                if ((bitField3 & 0x80) == 128) {
                    withIntList2 += CodedOutputStream.b(110, getField110Bytes());
                }
                if ((bitField3 & 0x100) == 256) {
                    withIntList2 += CodedOutputStream.c(111, int64Field111);
                }
                if ((bitField3 & 0x200) == 512) {
                    withIntList2 += CodedOutputStream.c(112, int64Field112);
                }
                if ((bitField3 & 0x400) == 1024) {
                    withIntList2 += CodedOutputStream.b(113, getField113Bytes());
                }
                if ((bitField3 & 0x800) == 2048) {
                    withIntList2 += CodedOutputStream.c(114, int64Field114);
                }
                if ((bitField3 & 0x1000) == 4096) {
                    withIntList2 += CodedOutputStream.b(115, getField115Bytes());
                }
                if ((bitField3 & 0x2000) == 8192) {
                    withIntList2 += CodedOutputStream.b(116, getField116Bytes());
                }
                if ((bitField3 & 0x4000) == 16384) {
                    withIntList2 += CodedOutputStream.c(117, int64Field117);
                }
                if ((bitField3 & 0x8000) == 32768) {
                    withIntList2 += CodedOutputStream.c(118, int64Field118);
                }
                if ((bitField3 & 0x10000) == 65536) {
                    withIntList2 += CodedOutputStream.c(120, int64Field120);
                }
                if ((bitField3 & 0x20000) == 131072) {
                    withIntList2 += CodedOutputStream.b(125, getField125Bytes());
                }
                if ((bitField3 & 0x40000) == 262144) {
                    withIntList2 += CodedOutputStream.c(126, int64Field126);
                }
                if ((bitField3 & 0x80000) == 524288) {
                    withIntList2 += CodedOutputStream.c(127, int64Field127);
                }
                if ((bitField3 & 0x100000) == 1048576) {
                    withIntList2 += CodedOutputStream.c(128, int64Field128);
                }
                if ((bitField3 & 0x200000) == 2097152) {
                    withIntList2 += CodedOutputStream.c(129, int64Field129);
                }
                if ((bitField3 & 0x400000) == 4194304) {
                    withIntList2 += CodedOutputStream.c(130, int64Field130);
                }
                if ((bitField3 & 0x800000) == 8388608) {
                    withIntList2 += CodedOutputStream.b(131, getField131Bytes());
                }
                if ((bitField3 & 0x1000000) == 16777216) {
                    withIntList2 += CodedOutputStream.c(132, int64Field132);
                }
                if ((bitField3 & 0x2000000) == 33554432) {
                    withIntList2 += CodedOutputStream.c(133, int64Field133);
                }
                if ((bitField3 & 0x4000000) == 67108864) {
                    withIntList2 += CodedOutputStream.b(134, getField134Bytes());
                }
                if ((bitField3 & 0x8000000) == 134217728) {
                    withIntList2 += CodedOutputStream.b(135, getField135Bytes());
                }
                if ((bitField3 & 0x10000000) == 268435456) {
                    withIntList2 += CodedOutputStream.b(136, getField136Bytes());
                }
                if ((bitField3 & 0x20000000) == 536870912) {
                    withIntList2 += CodedOutputStream.b(137, getField137Bytes());
                }
                if ((bitField3 & 0x40000000) == 1073741824) {
                    withIntList2 += CodedOutputStream.b(138, getField138Bytes());
                }
                if ((bitField3 & 0x80000000) == Integer.MIN_VALUE) {
                    withIntList2 += CodedOutputStream.b(139, getField139Bytes());
                }
                // Field 140 is bit 0 of bitField4.
                if ((bitField4 & 1) == 1) {
                    withIntList2 += CodedOutputStream.b(140, getField140Bytes());
                }
                if ((bitField4 & 2) == 2) {
                    withIntList2 += CodedOutputStream.b(141, getField141Bytes());
                }
                if ((bitField4 & 4) == 4) {
                    withIntList2 += CodedOutputStream.b(142, getField142Bytes());
                }
                if ((bitField4 & 8) == 8) {
                    withIntList2 += CodedOutputStream.b(143, getField143Bytes());
                }
                if ((bitField4 & 0x10) == 16) {
                    withIntList2 += CodedOutputStream.b(144, getField144Bytes());
                }
                if ((bitField4 & 0x20) == 32) {
                    withIntList2 += CodedOutputStream.c(146, int64Field146);
                }
                if ((bitField4 & 0x40) == 64) {
                    withIntList2 += CodedOutputStream.c(159, int64Field159);
                }
                if ((bitField4 & 0x80) == 128) {
                    withIntList2 += CodedOutputStream.c(161, int64Field161);
                }
                if ((bitField4 & 0x100) == 256) {
                    withIntList2 += CodedOutputStream.b(163, getField163Bytes());
                }
                if ((bitField4 & 0x200) == 512) {
                    withIntList2 += CodedOutputStream.c(169, int64Field169);
                }
                if ((bitField4 & 0x400) == 1024) {
                    withIntList2 += CodedOutputStream.b(170, getField170Bytes());
                }
                if ((bitField4 & 0x800) == 2048) {
                    withIntList2 += CodedOutputStream.b(171, getField171Bytes());
                }
                if ((bitField4 & 0x1000) == 4096) {
                    withIntList2 += CodedOutputStream.b(172, getField172Bytes());
                }
                if ((bitField4 & 0x2000) == 8192) {
                    withIntList2 += CodedOutputStream.b(173, getField173Bytes());
                }
                if ((bitField4 & 0x4000) == 16384) {
                    withIntList2 += CodedOutputStream.b(174, getField174Bytes());
                }
                if ((bitField4 & 0x8000) == 32768) {
                    withIntList2 += CodedOutputStream.b(175, getField175Bytes());
                }
                if ((bitField4 & 0x10000) == 65536) {
                    withIntList2 += CodedOutputStream.b(176, getField176Bytes());
                }
                if ((bitField4 & 0x20000) == 131072) {
                    withIntList2 += CodedOutputStream.b(177, getField177Bytes());
                }
                if ((bitField4 & 0x40000) == 262144) {
                    withIntList2 += CodedOutputStream.b(187, getField187Bytes());
                }
                if ((bitField4 & 0x80000) == 524288) {
                    withIntList2 += CodedOutputStream.c(202, int64Field202);
                }
                if ((bitField4 & 0x100000) == 1048576) {
                    withIntList2 += CodedOutputStream.b(203, getField203Bytes());
                }
                if ((bitField4 & 0x200000) == 2097152) {
                    withIntList2 += CodedOutputStream.b(204, getField204Bytes());
                }
                if ((bitField4 & 0x400000) == 4194304) {
                    withIntList2 += CodedOutputStream.b(205, getField205Bytes());
                }
                if ((bitField4 & 0x800000) == 8388608) {
                    withIntList2 += CodedOutputStream.b(206, getField206Bytes());
                }
                if ((bitField4 & 0x1000000) == 16777216) {
                    withIntList2 += CodedOutputStream.b(207, getField207Bytes());
                }
                if ((bitField4 & 0x2000000) == 33554432) {
                    withIntList2 += CodedOutputStream.b(208, getField208Bytes());
                }
                if ((bitField4 & 0x4000000) == 67108864) {
                    withIntList2 += CodedOutputStream.b(211, getField211Bytes());
                }
                if ((bitField4 & 0x8000000) == 134217728) {
                    withIntList2 += CodedOutputStream.c(232, int64Field232);
                }
                if ((bitField4 & 0x10000000) == 268435456) {
                    withIntList2 += CodedOutputStream.b(233, getField233Bytes());
                }
                if ((bitField4 & 0x20000000) == 536870912) {
                    withIntList2 += CodedOutputStream.c(237, int64Field237);
                }
                if ((bitField4 & 0x40000000) == 1073741824) {
                    withIntList2 += CodedOutputStream.c(238, int64Field238);
                }
                if ((bitField4 & 0x80000000) == Integer.MIN_VALUE) {
                    withIntList2 += CodedOutputStream.b(240, getField240Bytes());
                }
                // Field 281 is bit 0 of bitField5.
                if ((bitField5 & 1) == 1) {
                    withIntList2 += CodedOutputStream.c(281, int64Field281);
                }
                if ((bitField5 & 2) == 2) {
                    withIntList2 += CodedOutputStream.c(282, int64Field282);
                }
                if ((bitField5 & 4) == 4) {
                    withIntList2 += CodedOutputStream.c(284, int64Field284);
                }
                if ((bitField5 & 8) == 8) {
                    withIntList2 += CodedOutputStream.c(286, int64Field286);
                }
                if ((bitField5 & 0x10) == 16) {
                    withIntList2 += CodedOutputStream.c(287, int64Field287);
                }
                if ((bitField5 & 0x20) == 32) {
                    withIntList2 += CodedOutputStream.c(289, int64Field289);
                }
                if ((bitField5 & 0x40) == 64) {
                    withIntList2 += CodedOutputStream.c(290, int64Field290);
                }
                if ((bitField5 & 0x80) == 128) {
                    withIntList2 += CodedOutputStream.b(293, getField293Bytes());
                }
                if ((bitField5 & 0x100) == 256) {
                    withIntList2 += CodedOutputStream.c(294, int64Field294);
                }
                if ((bitField5 & 0x200) == 512) {
                    withIntList2 += CodedOutputStream.b(295, getField295Bytes());
                }
                if ((bitField5 & 0x400) == 1024) {
                    withIntList2 += CodedOutputStream.b(296, getField296Bytes());
                }
                if ((bitField5 & 0x800) == 2048) {
                    withIntList2 += CodedOutputStream.b(297, getField297Bytes());
                }
                if ((bitField5 & 0x1000) == 4096) {
                    withIntList2 += CodedOutputStream.c(298, int64Field298);
                }
                if ((bitField5 & 0x2000) == 8192) {
                    withIntList2 += CodedOutputStream.b(299, getField299Bytes());
                }
                if ((bitField5 & 0x4000) == 16384) {
                    withIntList2 += CodedOutputStream.c(300, int64Field300);
                }
                int stringList2DataSize = 0;
                for (int index = 0; index < stringList2.size(); index++) {
                    stringList2DataSize += CodedOutputStream.computeBytesSizeNoTag(stringList2.getByteString(index));
                }
                // The second string list pays two tag bytes per element, which needs a field
                // number from 16 to 2047. Example: two 10-byte strings give 2 × (1 + 10) + 2 × 2 =
                // 26 bytes.
                size = withIntList2 + stringList2DataSize + getStringList2().size() * 2;
                // From here on the total accumulates directly into size.
                if ((bitField5 & 0x8000) == 32768) {
                    // A bool field is counted whenever its bit is set, even when false. For field
                    // 302 the tag (302 << 3) = 2416 needs two varint bytes, plus one value byte,
                    // so it costs 3 bytes.
                    size += CodedOutputStream.computeBoolSize(302, flagField302);
                }
                if ((bitField5 & 0x10000) == 65536) {
                    size += CodedOutputStream.b(303, getField303Bytes());
                }
                if ((bitField5 & 0x20000) == 131072) {
                    size += CodedOutputStream.c(306, int64Field306);
                }
                if ((bitField5 & 0x40000) == 262144) {
                    size += CodedOutputStream.computeBoolSize(307, flagField307);
                }
                if ((bitField5 & 0x80000) == 524288) {
                    size += CodedOutputStream.b(308, getField308Bytes());
                }
                if ((bitField5 & 0x100000) == 1048576) {
                    size += CodedOutputStream.c(312, int64Field312);
                }
                if ((bitField5 & 0x200000) == 2097152) {
                    size += CodedOutputStream.b(313, getField313Bytes());
                }
                if ((bitField5 & 0x400000) == 4194304) {
                    size += CodedOutputStream.c(314, int64Field314);
                }
                if ((bitField5 & 0x800000) == 8388608) {
                    size += CodedOutputStream.b(315, getField315Bytes());
                }
                if ((bitField5 & 0x1000000) == 16777216) {
                    size += CodedOutputStream.b(316, getField316Bytes());
                }
                if ((bitField5 & 0x2000000) == 33554432) {
                    size += CodedOutputStream.c(317, int64Field317);
                }
                if ((bitField5 & 0x4000000) == 67108864) {
                    size += CodedOutputStream.c(318, int64Field318);
                }
                if ((bitField5 & 0x8000000) == 134217728) {
                    size += CodedOutputStream.c(320, int64Field320);
                }
                if ((bitField5 & 0x10000000) == 268435456) {
                    size += CodedOutputStream.b(322, getField322Bytes());
                }
                if ((bitField5 & 0x20000000) == 536870912) {
                    size += CodedOutputStream.b(323, getField323Bytes());
                }
                if ((bitField5 & 0x40000000) == 1073741824) {
                    size += CodedOutputStream.c(324, int64Field324);
                }
                if ((bitField5 & 0x80000000) == Integer.MIN_VALUE) {
                    size += CodedOutputStream.c(325, int64Field325);
                }
                // Field 326 is bit 0 of bitField6, the last presence word.
                if ((bitField6 & 1) == 1) {
                    size += CodedOutputStream.b(326, getField326Bytes());
                }
                if ((bitField6 & 2) == 2) {
                    size += CodedOutputStream.c(327, int64Field327);
                }
                if ((bitField6 & 4) == 4) {
                    size += CodedOutputStream.b(328, getField328Bytes());
                }
                if ((bitField6 & 8) == 8) {
                    size += CodedOutputStream.b(329, getField329Bytes());
                }
                // The cache is stored last, after both packed-list payload sizes were set. So, in
                // the computing thread, a cached total means those two side caches are filled too.
                this.memoizedSerializedSize = size;
            }
            // On a cache hit this returns the stored total without touching any field.
            return size;
        }
    }
}
