package com.avast.android.offerwall.internal.proto;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Outer final class that holds the nested message types.
 */
public final class OfferwallProto {
    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {}
    /**
     * Lite message with optional fields. Each has-method reads one presence bit from bitField02,
     * bitField12, bitField2 or bitField3, and each getter reads its own backing field. Text fields
     * are typed Object so they can hold either form.
     */
    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {
        /**
         * -1 marks the initialization check as not yet run, so a computed result can be cached
         * here and reused.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the encoded size has not been computed. A real size is zero or more, so -1
         * never collides with a cached value.
         */
        private int memoizedSerializedSize = -1;
        
        // Text fields hold either a String or a ByteString and are converted on first access.
        private int bitField02;
        
        /**
         * The getter returns the stored value even when hasParam1 is false. An unset long reads as
         * 0L, so only the has-check tells an absent field from an explicit zero. The same holds
         * for every long getter below.
         */
        public boolean hasParam1() { return ((bitField02 & 0x10000000) == 0x10000000); } private long int64Field98;
        public long getParam1() { return int64Field98; }
        
        public boolean hasParam2() { return ((bitField02 & 0x20000000) == 0x20000000); } private java.lang.Object param2;
        public com.google.protobuf.ByteString getParam2Bytes() {
          // The field is read once into a local so the type test and the cast act on the same
          // reference, even if another getter call swaps the stored form in between.
          java.lang.Object ref = param2;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            // The encoded form replaces the String in the field, so later calls return this same
            // ByteString without encoding again. A String that came from valid UTF-8 re-encodes to
            // the same bytes, so the content is unchanged by the swap.
            param2 = b;
            return b;
          } else {
            // A field that already holds a ByteString is returned as is. A field that was never
            // assigned is null here, and the cast passes that null through to the caller.
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam3() { return ((bitField02 & 0x40000000) == 0x40000000); } private long int64Field100;
        public long getParam3() { return int64Field100; }
        
        /**
         * 0x80000000 is Integer.MIN_VALUE, the sign bit. The equality test works because both
         * sides are the same negative int. A test such as "(bitField02 & 0x80000000) > 0" would
         * report this field absent exactly when it is set.
         */
        public boolean hasParam4() { return ((bitField02 & 0x80000000) == 0x80000000); } private long int64Field101;
        public long getParam4() { return int64Field101; }
        
        /**
         * bitField12 carries one presence bit per field for params 5 to 36, rising from 0x00000001
         * to 0x80000000. That uses all 32 bits, so the following fields start a new int.
         */
        private int bitField12;
        
        public boolean hasParam5() { return ((bitField12 & 0x00000001) == 0x00000001); } private java.lang.Object param5;
        public com.google.protobuf.ByteString getParam5Bytes() {
          java.lang.Object ref = param5;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param5 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam6() { return ((bitField12 & 0x00000002) == 0x00000002); } private java.lang.Object param6;
        public com.google.protobuf.ByteString getParam6Bytes() {
          java.lang.Object ref = param6;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param6 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam7() { return ((bitField12 & 0x00000004) == 0x00000004); } private java.lang.Object param7;
        public com.google.protobuf.ByteString getParam7Bytes() {
          java.lang.Object ref = param7;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param7 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam8() { return ((bitField12 & 0x00000008) == 0x00000008); } private long int64Field106;
        public long getParam8() { return int64Field106; }
        
        public boolean hasParam9() { return ((bitField12 & 0x00000010) == 0x00000010); } private long int64Field107;
        public long getParam9() { return int64Field107; }
        
        public boolean hasParam10() { return ((bitField12 & 0x00000020) == 0x00000020); } private java.lang.Object param10;
        public com.google.protobuf.ByteString getParam10Bytes() {
          java.lang.Object ref = param10;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param10 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam11() { return ((bitField12 & 0x00000040) == 0x00000040); } private long int64Field109;
        public long getParam11() { return int64Field109; }
        
        public boolean hasParam12() { return ((bitField12 & 0x00000080) == 0x00000080); } private java.lang.Object param12;
        public com.google.protobuf.ByteString getParam12Bytes() {
          java.lang.Object ref = param12;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param12 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam13() { return ((bitField12 & 0x00000100) == 0x00000100); } private long int64Field111;
        public long getParam13() { return int64Field111; }
        
        public boolean hasParam14() { return ((bitField12 & 0x00000200) == 0x00000200); } private long int64Field112;
        public long getParam14() { return int64Field112; }
        
        public boolean hasParam15() { return ((bitField12 & 0x00000400) == 0x00000400); } private java.lang.Object param15;
        /**
         * Returns the text as a String, decoding from UTF-8 on first use; the check below decides
         * whether the decoded value is cached.
         */
        public java.lang.String getParam15() {
          java.lang.Object ref = param15;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            // The bytes are decoded before the validity check, so the caller gets the same String
            // whether or not it is cached.
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              param15 = s;
            }
            return s;
          }
        }
        /**
         * This is the reverse of getParam15: it caches the UTF-8 bytes in place of the String.
         * Calling the two getters alternately converts on every call, because each call replaces
         * the form the other one just stored.
         */
        public com.google.protobuf.ByteString getParam15Bytes() {
          java.lang.Object ref = param15;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param15 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam16() { return ((bitField12 & 0x00000800) == 0x00000800); } private long int64Field114;
        public long getParam16() { return int64Field114; }
        
        public boolean hasParam17() { return ((bitField12 & 0x00001000) == 0x00001000); } private java.lang.Object param17;
        public com.google.protobuf.ByteString getParam17Bytes() {
          java.lang.Object ref = param17;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param17 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam18() { return ((bitField12 & 0x00002000) == 0x00002000); } private java.lang.Object param18;
        public com.google.protobuf.ByteString getParam18Bytes() {
          java.lang.Object ref = param18;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param18 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam19() { return ((bitField12 & 0x00004000) == 0x00004000); } private long int64Field117;
        public long getParam19() { return int64Field117; }
        
        public boolean hasParam20() { return ((bitField12 & 0x00008000) == 0x00008000); } private long int64Field118;
        public long getParam20() { return int64Field118; }
        
        public boolean hasParam21() { return ((bitField12 & 0x00010000) == 0x00010000); } private long int64Field120;
        public long getParam21() { return int64Field120; }
        
        public boolean hasParam22() { return ((bitField12 & 0x00020000) == 0x00020000); } private java.lang.Object param22;
        public com.google.protobuf.ByteString getParam22Bytes() {
          java.lang.Object ref = param22;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param22 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam23() { return ((bitField12 & 0x00040000) == 0x00040000); } private long int64Field126;
        public long getParam23() { return int64Field126; }
        
        public boolean hasParam24() { return ((bitField12 & 0x00080000) == 0x00080000); } private long int64Field127;
        public long getParam24() { return int64Field127; }
        
        public boolean hasParam25() { return ((bitField12 & 0x00100000) == 0x00100000); } private long int64Field128;
        public long getParam25() { return int64Field128; }
        
        public boolean hasParam26() { return ((bitField12 & 0x00200000) == 0x00200000); } private long int64Field129;
        public long getParam26() { return int64Field129; }
        
        public boolean hasParam27() { return ((bitField12 & 0x00400000) == 0x00400000); } private long int64Field130;
        public long getParam27() { return int64Field130; }
        
        public boolean hasParam28() { return ((bitField12 & 0x00800000) == 0x00800000); } private java.lang.Object param28;
        public com.google.protobuf.ByteString getParam28Bytes() {
          java.lang.Object ref = param28;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param28 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam29() { return ((bitField12 & 0x01000000) == 0x01000000); } private long int64Field132;
        public long getParam29() { return int64Field132; }
        
        public boolean hasParam30() { return ((bitField12 & 0x02000000) == 0x02000000); } private long int64Field133;
        public long getParam30() { return int64Field133; }
        
        public boolean hasParam31() { return ((bitField12 & 0x04000000) == 0x04000000); } private java.lang.Object param31;
        public com.google.protobuf.ByteString getParam31Bytes() {
          java.lang.Object ref = param31;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param31 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam32() { return ((bitField12 & 0x08000000) == 0x08000000); } private java.lang.Object param32;
        public com.google.protobuf.ByteString getParam32Bytes() {
          java.lang.Object ref = param32;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param32 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        /**
         * This mask equals the one in hasParam1, but it tests bitField12 rather than bitField02,
         * so the two flags are independent. Moving a field to another int means changing which int
         * its has-method reads, not only the mask.
         */
        public boolean hasParam33() { return ((bitField12 & 0x10000000) == 0x10000000); } private java.lang.Object param33;
        public com.google.protobuf.ByteString getParam33Bytes() {
          java.lang.Object ref = param33;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param33 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam34() { return ((bitField12 & 0x20000000) == 0x20000000); } private java.lang.Object param34;
        public com.google.protobuf.ByteString getParam34Bytes() {
          java.lang.Object ref = param34;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param34 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam35() { return ((bitField12 & 0x40000000) == 0x40000000); } private java.lang.Object param35;
        public com.google.protobuf.ByteString getParam35Bytes() {
          java.lang.Object ref = param35;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param35 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        /**
         * This is the top bit again: 0x80000000 is negative as an int, and the equality test is
         * what keeps the check correct.
         */
        public boolean hasParam36() { return ((bitField12 & 0x80000000) == 0x80000000); } private java.lang.Object param36;
        public com.google.protobuf.ByteString getParam36Bytes() {
          java.lang.Object ref = param36;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param36 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        /**
         * Same scheme for params 37 to 68: bit n of bitField2 marks param 37+n. For example, param
         * 42 uses 0x00000020, which is bit 5.
         */
        private int bitField2;
        
        public boolean hasParam37() { return ((bitField2 & 0x00000001) == 0x00000001); } private java.lang.Object param37;
        public com.google.protobuf.ByteString getParam37Bytes() {
          java.lang.Object ref = param37;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param37 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam38() { return ((bitField2 & 0x00000002) == 0x00000002); } private java.lang.Object param38;
        public com.google.protobuf.ByteString getParam38Bytes() {
          java.lang.Object ref = param38;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param38 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam39() { return ((bitField2 & 0x00000004) == 0x00000004); } private java.lang.Object param39;
        public com.google.protobuf.ByteString getParam39Bytes() {
          java.lang.Object ref = param39;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param39 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam40() { return ((bitField2 & 0x00000008) == 0x00000008); } private java.lang.Object param40;
        public com.google.protobuf.ByteString getParam40Bytes() {
          java.lang.Object ref = param40;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param40 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam41() { return ((bitField2 & 0x00000010) == 0x00000010); } private java.lang.Object param41;
        public com.google.protobuf.ByteString getParam41Bytes() {
          java.lang.Object ref = param41;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param41 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam42() { return ((bitField2 & 0x00000020) == 0x00000020); } private long int64Field146;
        public long getParam42() { return int64Field146; }
        
        
        
        public boolean hasParam43() { return ((bitField2 & 0x00000040) == 0x00000040); } private long int64Field159;
        public long getParam43() { return int64Field159; }
        
        
        
        public boolean hasParam44() { return ((bitField2 & 0x00000080) == 0x00000080); } private long int64Field161;
        public long getParam44() { return int64Field161; }
        
        
        
        public boolean hasParam45() { return ((bitField2 & 0x00000100) == 0x00000100); } private java.lang.Object param45;
        public com.google.protobuf.ByteString getParam45Bytes() {
          java.lang.Object ref = param45;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param45 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam46() { return ((bitField2 & 0x00000200) == 0x00000200); } private long int64Field169;
        public long getParam46() { return int64Field169; }
        
        
        
        public boolean hasParam47() { return ((bitField2 & 0x00000400) == 0x00000400); } private java.lang.Object param47;
        public com.google.protobuf.ByteString getParam47Bytes() {
          java.lang.Object ref = param47;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param47 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam48() { return ((bitField2 & 0x00000800) == 0x00000800); } private java.lang.Object param48;
        public com.google.protobuf.ByteString getParam48Bytes() {
          java.lang.Object ref = param48;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param48 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam49() { return ((bitField2 & 0x00001000) == 0x00001000); } private java.lang.Object param49;
        public com.google.protobuf.ByteString getParam49Bytes() {
          java.lang.Object ref = param49;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param49 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam50() { return ((bitField2 & 0x00002000) == 0x00002000); } private java.lang.Object param50;
        public com.google.protobuf.ByteString getParam50Bytes() {
          java.lang.Object ref = param50;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param50 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        
        
        public boolean hasParam51() { return ((bitField2 & 0x00004000) == 0x00004000); } private java.lang.Object param51;
        public com.google.protobuf.ByteString getParam51Bytes() {
          java.lang.Object ref = param51;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param51 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam52() { return ((bitField2 & 0x00008000) == 0x00008000); } private java.lang.Object param52;
        public com.google.protobuf.ByteString getParam52Bytes() {
          java.lang.Object ref = param52;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param52 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam53() { return ((bitField2 & 0x00010000) == 0x00010000); } private java.lang.Object param53;
        public com.google.protobuf.ByteString getParam53Bytes() {
          java.lang.Object ref = param53;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param53 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam54() { return ((bitField2 & 0x00020000) == 0x00020000); } private java.lang.Object param54;
        public com.google.protobuf.ByteString getParam54Bytes() {
          java.lang.Object ref = param54;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param54 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam55() { return ((bitField2 & 0x00040000) == 0x00040000); } private java.lang.Object param55;
        public com.google.protobuf.ByteString getParam55Bytes() {
          java.lang.Object ref = param55;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param55 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        
        public boolean hasParam56() { return ((bitField2 & 0x00080000) == 0x00080000); } private long int64Field202;
        public long getParam56() { return int64Field202; }
        
        public boolean hasParam57() { return ((bitField2 & 0x00100000) == 0x00100000); } private java.lang.Object param57;
        public com.google.protobuf.ByteString getParam57Bytes() {
          java.lang.Object ref = param57;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param57 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam58() { return ((bitField2 & 0x00200000) == 0x00200000); } private java.lang.Object param58;
        public com.google.protobuf.ByteString getParam58Bytes() {
          java.lang.Object ref = param58;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param58 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam59() { return ((bitField2 & 0x00400000) == 0x00400000); } private java.lang.Object param59;
        public com.google.protobuf.ByteString getParam59Bytes() {
          java.lang.Object ref = param59;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param59 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam60() { return ((bitField2 & 0x00800000) == 0x00800000); } private java.lang.Object param60;
        public com.google.protobuf.ByteString getParam60Bytes() {
          java.lang.Object ref = param60;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param60 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam61() { return ((bitField2 & 0x01000000) == 0x01000000); } private java.lang.Object param61;
        public com.google.protobuf.ByteString getParam61Bytes() {
          java.lang.Object ref = param61;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param61 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam62() { return ((bitField2 & 0x02000000) == 0x02000000); } private java.lang.Object param62;
        public com.google.protobuf.ByteString getParam62Bytes() {
          java.lang.Object ref = param62;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param62 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam63() { return ((bitField2 & 0x04000000) == 0x04000000); } private java.lang.Object param63;
        public com.google.protobuf.ByteString getParam63Bytes() {
          java.lang.Object ref = param63;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param63 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        public boolean hasParam64() { return ((bitField2 & 0x08000000) == 0x08000000); } private long int64Field232;
        public long getParam64() { return int64Field232; }
        
        public boolean hasParam65() { return ((bitField2 & 0x10000000) == 0x10000000); } private java.lang.Object param65;
        public com.google.protobuf.ByteString getParam65Bytes() {
          java.lang.Object ref = param65;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param65 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam66() { return ((bitField2 & 0x20000000) == 0x20000000); } private long int64Field237;
        public long getParam66() { return int64Field237; }
        
        public boolean hasParam67() { return ((bitField2 & 0x40000000) == 0x40000000); } private long int64Field238;
        public long getParam67() { return int64Field238; }
        
        /**
         * Sign-bit mask; the equality test is required here for the same reason as in hasParam4.
         */
        public boolean hasParam68() { return ((bitField2 & 0x80000000) == 0x80000000); } private java.lang.Object param68;
        public com.google.protobuf.ByteString getParam68Bytes() {
          java.lang.Object ref = param68;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param68 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        
        /**
         * bitField3 marks params 69 onward from its lowest bit. For example, param 79 uses
         * 0x00000400, which is bit 10.
         */
        private int bitField3;
        
        public boolean hasParam69() { return ((bitField3 & 0x00000001) == 0x00000001); } private long int64Field281;
        public long getParam69() { return int64Field281; }
        
        public boolean hasParam70() { return ((bitField3 & 0x00000002) == 0x00000002); } private long int64Field282;
        public long getParam70() { return int64Field282; }
        
        public boolean hasParam71() { return ((bitField3 & 0x00000004) == 0x00000004); } private long int64Field284;
        public long getParam71() { return int64Field284; }
        
        public boolean hasParam72() { return ((bitField3 & 0x00000008) == 0x00000008); } private long int64Field286;
        public long getParam72() { return int64Field286; }
        
        public boolean hasParam73() { return ((bitField3 & 0x00000010) == 0x00000010); } private long int64Field287;
        public long getParam73() { return int64Field287; }
        
        public boolean hasParam74() { return ((bitField3 & 0x00000020) == 0x00000020); } private long int64Field289;
        public long getParam74() { return int64Field289; }
        
        public boolean hasParam75() { return ((bitField3 & 0x00000040) == 0x00000040); } private long int64Field290;
        public long getParam75() { return int64Field290; }
        
        public boolean hasParam76() { return ((bitField3 & 0x00000080) == 0x00000080); } private java.lang.Object param76;
        /**
         * Same decode-and-cache rule as getParam15: the String is kept only when the stored bytes
         * are valid UTF-8.
         */
        public java.lang.String getParam76() {
          java.lang.Object ref = param76;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              param76 = s;
            }
            return s;
          }
        }
        /**
         * Same caching as getParam15Bytes; alternating with getParam76 converts on every call.
         */
        public com.google.protobuf.ByteString getParam76Bytes() {
          java.lang.Object ref = param76;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param76 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam77() { return ((bitField3 & 0x00000100) == 0x00000100); } private long int64Field294;
        public long getParam77() { return int64Field294; }
        
        public boolean hasParam78() { return ((bitField3 & 0x00000200) == 0x00000200); } private java.lang.Object param78;
        /**
         * Same decode-and-cache rule as getParam15: the String is kept only when the stored bytes
         * are valid UTF-8.
         */
        public java.lang.String getParam78() {
          java.lang.Object ref = param78;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              param78 = s;
            }
            return s;
          }
        }
        /**
         * Same caching as getParam15Bytes; alternating with getParam78 converts on every call.
         */
        public com.google.protobuf.ByteString getParam78Bytes() {
          java.lang.Object ref = param78;
          if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            param78 = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        
        public boolean hasParam79() { return ((bitField3 & 0x00000400) == 0x00000400); } private java.lang.Object param79;
        /**
         * Decodes like getParam15; only a valid result replaces the stored bytes.
         */
        public java.lang.String getParam79() {
          java.lang.Object ref = param79;
          if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
          } else {
            com.google.protobuf.ByteString bs = 
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              param79 = s;
            }
            return s;
          }
        }
        
        private java.lang.Object param80;
        private long param81;
        private boolean param82;
        private java.lang.Object param83;
        private long param84;
        private java.lang.Object param85;
        private long param86;
        private java.lang.Object param87;
        private java.lang.Object param88;
        private long param89;
        private long param90;
        private long param91;
        private java.lang.Object param92;
        private java.lang.Object param93;
        private long param94;
        private long param95;
        private java.lang.Object param96;
        private long param97;
        private java.lang.Object param98;
        private java.lang.Object param99;
    }
}
