package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class for the generated message types; it is never instantiated and only nests them.

 * <p>ClientParameters has 200 fields (numbers 1 to 329). The fields RequestParameters writes carry its names
 * (action, element, timestamp, ...): each stands at the first field of its type, in the order
 * RequestParameters writes them, that no other name or default is given to; the rest are named paramK after
 * their place K in field-number order.
 */
public final class OfferwallProto {

    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {

        /**
         * Shared parser that builds a fresh ClientParameters from each stream it reads.
         */
        public static Parser<ClientParameters> PARSER = new AbstractParser<ClientParameters>() {
            @Override
            public ClientParameters parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                // Delegates so that the typed parseMessage is the single place where a message is
                // constructed.
                return parseMessage(stream, lite);
            }

            public ClientParameters parseMessage(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return new ClientParameters(stream, lite);
            }
        };
        private static final ClientParameters DEFAULT_INSTANCE;
        /**
         * Cached byte size of the param12_ list payload; -1 means not yet computed, so a real size
         * of 0 is still distinguishable.
         */
        private int param12MemoizedSerializedSize = -1;
        private int param35MemoizedSerializedSize = -1;
        /**
         * Cached initialization check in the protobuf convention: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached total serialized size; -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence flags for optional fields, one bit each, so one int covers at most 32 fields;
         * this is why several bitFieldN_ ints are spread among the 200 fields.
         */
        private int bitField0_;
        private long param1_;
        /**
         * Repeated string field; a LazyStringList can hold elements as raw bytes and decode them
         * only when read.
         */
        private LazyStringList param5_;
        /**
         * Repeated integer field, paired with the memoized size above.
         */
        private List<Integer> param12_;
        private List<Integer> param35_;
        private LazyStringList param179_;
        private long param2_;
        private long param3_;
        private long param4_;
        private long param6_;
        private long param7_;
        private long param8_;
        private long param9_;
        /**
         * Object-typed fields hold a string value as either a String or an undecoded ByteString,
         * so any reader must handle both types.
         */
        private Object param10_;
        private Object param11_;
        private long param13_;
        private long param14_;
        private long param15_;
        private Object param16_;
        private long param17_;
        private long param18_;
        private long param19_;
        private long param20_;
        private long param21_;
        private long param22_;
        private Object param23_;
        private long param24_;
        private Object param25_;
        private Object param26_;
        private long param27_;
        private long param28_;
        private Object param29_;
        private Object param30_;
        private Object param31_;
        private long param32_;
        private Object param33_;
        private long param34_;
        private int bitField1_;
        private long param36_;
        private Object param37_;
        private long param38_;
        private long param39_;
        private long param40_;
        private long param41_;
        private long param42_;
        private long param43_;
        private long param44_;
        private long param45_;
        private long param46_;
        private long param47_;
        private Object param48_;
        private Object param49_;
        private long param50_;
        private long param51_;
        private long param52_;
        private Object param53_;
        private Object param54_;
        private Object param55_;
        private long param56_;
        private Object param57_;
        private Object param58_;
        private long param59_;
        private Object param60_;
        private Object param61_;
        private Object param62_;
        private Object param63_;
        private Object param64_;
        private Object param65_;
        private Object param66_;
        private long param67_;
        private int bitField2_;
        private long param68_;
        private Object param69_;
        private long param70_;
        private long param71_;
        private long param72_;
        private long param73_;
        private Object param74_;
        private Object param75_;
        private Object param76_;
        private Object param77_;
        private Object param78_;
        private long param79_;
        private long param80_;
        private long param81_;
        private long param82_;
        private long param83_;
        private long param84_;
        private long param85_;
        private long param86_;
        private Object param87_;
        private long param88_;
        private Object param89_;
        private long param90_;
        private Object param91_;
        private long param92_;
        private long param93_;
        private long param94_;
        private long param95_;
        private long param96_;
        private Object param97_;
        private long param98_;
        private long param99_;
        private int bitField3_;
        private Object param100_;
        private Object param101_;
        private Object param102_;
        private long param103_;
        private long param104_;
        private Object param105_;
        private long param106_;
        private Object param107_;
        private long param108_;
        private long param109_;
        private Object param110_;
        private long param111_;
        private Object param112_;
        private Object param113_;
        private long param114_;
        private long param115_;
        private long param116_;
        private Object param117_;
        private long param118_;
        private long param119_;
        private long param120_;
        private long param121_;
        private long param122_;
        private Object param123_;
        private long param124_;
        private long param125_;
        private Object param126_;
        private Object param127_;
        private Object param128_;
        private Object param129_;
        private Object param130_;
        private Object param131_;
        private int bitField4_;
        private Object param132_;
        private Object param133_;
        private Object param134_;
        private Object param135_;
        private Object param136_;
        private long param137_;
        private long param138_;
        private long param139_;
        private Object param140_;
        private long param141_;
        private Object param142_;
        private Object param143_;
        private Object param144_;
        private Object param145_;
        private Object param146_;
        private Object param147_;
        private Object param148_;
        private Object param149_;
        private Object param150_;
        private long param151_;
        private Object param152_;
        private Object param153_;
        private Object param154_;
        private Object param155_;
        private Object param156_;
        private Object param157_;
        private Object param158_;
        private long param159_;
        private Object param160_;
        private long param161_;
        private long param162_;
        private Object param163_;
        private int bitField5_;
        private long param164_;
        private long param165_;
        private long param166_;
        private long param167_;
        private long param168_;
        private long param169_;
        private long param170_;
        private Object param171_;
        private long param172_;
        private Object param173_;
        private Object param174_;
        private Object param175_;
        private long param176_;
        private Object param177_;
        private long param178_;
        private boolean param180_;
        private Object param181_;
        private long param182_;
        private boolean param183_;
        private Object param184_;
        private long param185_;
        private Object param186_;
        private long param187_;
        private Object param188_;
        private Object param189_;
        private long param190_;
        private long param191_;
        private long param192_;
        private Object param193_;
        private Object param194_;
        private long param195_;
        private long param196_;
        private int bitField6_;
        private Object param197_;
        private long param198_;
        private Object param199_;
        private Object param200_;

        static {
            // Built with the no-init constructor and prepared by initFields() before publication; the
            // static block runs once per class load, so every caller sees this one prepared
            // instance.
            DEFAULT_INSTANCE = new ClientParameters(true);
            DEFAULT_INSTANCE.initFields();
        }

        /**
         * Used when a builder produces the message; the superclass constructor receives the
         * builder.
         */
        private ClientParameters(GeneratedMessageLite.Builder<?, ?> builder) {
            super(builder);
        }

        /**
         * The boolean only selects this overload and its value is ignored. Fields keep Java
         * defaults (0, null, false) except the memoized caches, which still start at -1.
         */
        private ClientParameters(boolean noInit) {
        }

        /**
         * Returns the same shared instance on every call, so callers must not mutate it.
         */
        public static ClientParameters getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Reads the message field by field; unknown tags are skipped, repeated fields are sealed at the end.
         */
        private ClientParameters(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // These words only record which repeated fields got a fresh list in this parse.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            param1_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            param2_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            param3_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            param4_ = input.readInt64();
                            break;
                        }
                        case 42: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                param5_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            param5_.add(input.readBytes());
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000010;
                            param6_ = input.readInt64();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000020;
                            param7_ = input.readInt64();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000040;
                            param8_ = input.readInt64();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x00000080;
                            param9_ = input.readInt64();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x00000100;
                            param10_ = input.readBytes();
                            break;
                        }
                        case 90: {
                            bitField0_ |= 0x00000200;
                            param11_ = input.readBytes();
                            break;
                        }
                        case 96: {
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                param12_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            param12_.add(input.readInt32());
                            break;
                        }
                        case 98: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002 && input.getBytesUntilLimit() > 0) {
                                param12_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                param12_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00000400;
                            param13_ = input.readInt64();
                            break;
                        }
                        case 112: {
                            bitField0_ |= 0x00000800;
                            param14_ = input.readInt64();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00001000;
                            param15_ = input.readInt64();
                            break;
                        }
                        case 130: {
                            bitField0_ |= 0x00002000;
                            param16_ = input.readBytes();
                            break;
                        }
                        case 136: {
                            bitField0_ |= 0x00004000;
                            param17_ = input.readInt64();
                            break;
                        }
                        case 144: {
                            bitField0_ |= 0x00008000;
                            param18_ = input.readInt64();
                            break;
                        }
                        case 152: {
                            bitField0_ |= 0x00010000;
                            param19_ = input.readInt64();
                            break;
                        }
                        case 160: {
                            bitField0_ |= 0x00020000;
                            param20_ = input.readInt64();
                            break;
                        }
                        case 168: {
                            bitField0_ |= 0x00040000;
                            param21_ = input.readInt64();
                            break;
                        }
                        case 176: {
                            bitField0_ |= 0x00080000;
                            param22_ = input.readInt64();
                            break;
                        }
                        case 186: {
                            bitField0_ |= 0x00100000;
                            param23_ = input.readBytes();
                            break;
                        }
                        case 192: {
                            bitField0_ |= 0x00200000;
                            param24_ = input.readInt64();
                            break;
                        }
                        case 202: {
                            bitField0_ |= 0x00400000;
                            param25_ = input.readBytes();
                            break;
                        }
                        case 210: {
                            bitField0_ |= 0x00800000;
                            param26_ = input.readBytes();
                            break;
                        }
                        case 216: {
                            bitField0_ |= 0x01000000;
                            param27_ = input.readInt64();
                            break;
                        }
                        case 224: {
                            bitField0_ |= 0x02000000;
                            param28_ = input.readInt64();
                            break;
                        }
                        case 234: {
                            bitField0_ |= 0x04000000;
                            param29_ = input.readBytes();
                            break;
                        }
                        case 242: {
                            bitField0_ |= 0x08000000;
                            param30_ = input.readBytes();
                            break;
                        }
                        case 250: {
                            bitField0_ |= 0x10000000;
                            param31_ = input.readBytes();
                            break;
                        }
                        case 256: {
                            bitField0_ |= 0x20000000;
                            param32_ = input.readInt64();
                            break;
                        }
                        case 266: {
                            bitField0_ |= 0x40000000;
                            param33_ = input.readBytes();
                            break;
                        }
                        case 272: {
                            bitField0_ |= 0x80000000;
                            param34_ = input.readInt64();
                            break;
                        }
                        case 280: {
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                param35_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            param35_.add(input.readInt32());
                            break;
                        }
                        case 282: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004 && input.getBytesUntilLimit() > 0) {
                                param35_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                param35_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 288: {
                            bitField1_ |= 0x00000001;
                            param36_ = input.readInt64();
                            break;
                        }
                        case 298: {
                            bitField1_ |= 0x00000002;
                            param37_ = input.readBytes();
                            break;
                        }
                        case 304: {
                            bitField1_ |= 0x00000004;
                            param38_ = input.readInt64();
                            break;
                        }
                        case 312: {
                            bitField1_ |= 0x00000008;
                            param39_ = input.readInt64();
                            break;
                        }
                        case 320: {
                            bitField1_ |= 0x00000010;
                            param40_ = input.readInt64();
                            break;
                        }
                        case 328: {
                            bitField1_ |= 0x00000020;
                            param41_ = input.readInt64();
                            break;
                        }
                        case 336: {
                            bitField1_ |= 0x00000040;
                            param42_ = input.readInt64();
                            break;
                        }
                        case 344: {
                            bitField1_ |= 0x00000080;
                            param43_ = input.readInt64();
                            break;
                        }
                        case 352: {
                            bitField1_ |= 0x00000100;
                            param44_ = input.readInt64();
                            break;
                        }
                        case 360: {
                            bitField1_ |= 0x00000200;
                            param45_ = input.readInt64();
                            break;
                        }
                        case 368: {
                            bitField1_ |= 0x00000400;
                            param46_ = input.readInt64();
                            break;
                        }
                        case 376: {
                            bitField1_ |= 0x00000800;
                            param47_ = input.readInt64();
                            break;
                        }
                        case 386: {
                            bitField1_ |= 0x00001000;
                            param48_ = input.readBytes();
                            break;
                        }
                        case 394: {
                            bitField1_ |= 0x00002000;
                            param49_ = input.readBytes();
                            break;
                        }
                        case 400: {
                            bitField1_ |= 0x00004000;
                            param50_ = input.readInt64();
                            break;
                        }
                        case 408: {
                            bitField1_ |= 0x00008000;
                            param51_ = input.readInt64();
                            break;
                        }
                        case 416: {
                            bitField1_ |= 0x00010000;
                            param52_ = input.readInt64();
                            break;
                        }
                        case 426: {
                            bitField1_ |= 0x00020000;
                            param53_ = input.readBytes();
                            break;
                        }
                        case 434: {
                            bitField1_ |= 0x00040000;
                            param54_ = input.readBytes();
                            break;
                        }
                        case 442: {
                            bitField1_ |= 0x00080000;
                            param55_ = input.readBytes();
                            break;
                        }
                        case 448: {
                            bitField1_ |= 0x00100000;
                            param56_ = input.readInt64();
                            break;
                        }
                        case 458: {
                            bitField1_ |= 0x00200000;
                            param57_ = input.readBytes();
                            break;
                        }
                        case 466: {
                            bitField1_ |= 0x00400000;
                            param58_ = input.readBytes();
                            break;
                        }
                        case 472: {
                            bitField1_ |= 0x00800000;
                            param59_ = input.readInt64();
                            break;
                        }
                        case 482: {
                            bitField1_ |= 0x01000000;
                            param60_ = input.readBytes();
                            break;
                        }
                        case 490: {
                            bitField1_ |= 0x02000000;
                            param61_ = input.readBytes();
                            break;
                        }
                        case 498: {
                            bitField1_ |= 0x04000000;
                            param62_ = input.readBytes();
                            break;
                        }
                        case 506: {
                            bitField1_ |= 0x08000000;
                            param63_ = input.readBytes();
                            break;
                        }
                        case 514: {
                            bitField1_ |= 0x10000000;
                            param64_ = input.readBytes();
                            break;
                        }
                        case 522: {
                            bitField1_ |= 0x20000000;
                            param65_ = input.readBytes();
                            break;
                        }
                        case 530: {
                            bitField1_ |= 0x40000000;
                            param66_ = input.readBytes();
                            break;
                        }
                        case 536: {
                            bitField1_ |= 0x80000000;
                            param67_ = input.readInt64();
                            break;
                        }
                        case 544: {
                            bitField2_ |= 0x00000001;
                            param68_ = input.readInt64();
                            break;
                        }
                        case 554: {
                            bitField2_ |= 0x00000002;
                            param69_ = input.readBytes();
                            break;
                        }
                        case 560: {
                            bitField2_ |= 0x00000004;
                            param70_ = input.readInt64();
                            break;
                        }
                        case 568: {
                            bitField2_ |= 0x00000008;
                            param71_ = input.readInt64();
                            break;
                        }
                        case 576: {
                            bitField2_ |= 0x00000010;
                            param72_ = input.readInt64();
                            break;
                        }
                        case 584: {
                            bitField2_ |= 0x00000020;
                            param73_ = input.readInt64();
                            break;
                        }
                        case 602: {
                            bitField2_ |= 0x00000040;
                            param74_ = input.readBytes();
                            break;
                        }
                        case 610: {
                            bitField2_ |= 0x00000080;
                            param75_ = input.readBytes();
                            break;
                        }
                        case 618: {
                            bitField2_ |= 0x00000100;
                            param76_ = input.readBytes();
                            break;
                        }
                        case 626: {
                            bitField2_ |= 0x00000200;
                            param77_ = input.readBytes();
                            break;
                        }
                        case 634: {
                            bitField2_ |= 0x00000400;
                            param78_ = input.readBytes();
                            break;
                        }
                        case 640: {
                            bitField2_ |= 0x00000800;
                            param79_ = input.readInt64();
                            break;
                        }
                        case 648: {
                            bitField2_ |= 0x00001000;
                            param80_ = input.readInt64();
                            break;
                        }
                        case 656: {
                            bitField2_ |= 0x00002000;
                            param81_ = input.readInt64();
                            break;
                        }
                        case 664: {
                            bitField2_ |= 0x00004000;
                            param82_ = input.readInt64();
                            break;
                        }
                        case 672: {
                            bitField2_ |= 0x00008000;
                            param83_ = input.readInt64();
                            break;
                        }
                        case 680: {
                            bitField2_ |= 0x00010000;
                            param84_ = input.readInt64();
                            break;
                        }
                        case 688: {
                            bitField2_ |= 0x00020000;
                            param85_ = input.readInt64();
                            break;
                        }
                        case 704: {
                            bitField2_ |= 0x00040000;
                            param86_ = input.readInt64();
                            break;
                        }
                        case 714: {
                            bitField2_ |= 0x00080000;
                            param87_ = input.readBytes();
                            break;
                        }
                        case 720: {
                            bitField2_ |= 0x00100000;
                            param88_ = input.readInt64();
                            break;
                        }
                        case 730: {
                            bitField2_ |= 0x00200000;
                            param89_ = input.readBytes();
                            break;
                        }
                        case 736: {
                            bitField2_ |= 0x00400000;
                            param90_ = input.readInt64();
                            break;
                        }
                        case 746: {
                            bitField2_ |= 0x00800000;
                            param91_ = input.readBytes();
                            break;
                        }
                        case 752: {
                            bitField2_ |= 0x01000000;
                            param92_ = input.readInt64();
                            break;
                        }
                        case 760: {
                            bitField2_ |= 0x02000000;
                            param93_ = input.readInt64();
                            break;
                        }
                        case 768: {
                            bitField2_ |= 0x04000000;
                            param94_ = input.readInt64();
                            break;
                        }
                        case 776: {
                            bitField2_ |= 0x08000000;
                            param95_ = input.readInt64();
                            break;
                        }
                        case 784: {
                            bitField2_ |= 0x10000000;
                            param96_ = input.readInt64();
                            break;
                        }
                        case 794: {
                            bitField2_ |= 0x20000000;
                            param97_ = input.readBytes();
                            break;
                        }
                        case 800: {
                            bitField2_ |= 0x40000000;
                            param98_ = input.readInt64();
                            break;
                        }
                        case 808: {
                            bitField2_ |= 0x80000000;
                            param99_ = input.readInt64();
                            break;
                        }
                        case 818: {
                            bitField3_ |= 0x00000001;
                            param100_ = input.readBytes();
                            break;
                        }
                        case 826: {
                            bitField3_ |= 0x00000002;
                            param101_ = input.readBytes();
                            break;
                        }
                        case 834: {
                            bitField3_ |= 0x00000004;
                            param102_ = input.readBytes();
                            break;
                        }
                        case 848: {
                            bitField3_ |= 0x00000008;
                            param103_ = input.readInt64();
                            break;
                        }
                        case 856: {
                            bitField3_ |= 0x00000010;
                            param104_ = input.readInt64();
                            break;
                        }
                        case 866: {
                            bitField3_ |= 0x00000020;
                            param105_ = input.readBytes();
                            break;
                        }
                        case 872: {
                            bitField3_ |= 0x00000040;
                            param106_ = input.readInt64();
                            break;
                        }
                        case 882: {
                            bitField3_ |= 0x00000080;
                            param107_ = input.readBytes();
                            break;
                        }
                        case 888: {
                            bitField3_ |= 0x00000100;
                            param108_ = input.readInt64();
                            break;
                        }
                        case 896: {
                            bitField3_ |= 0x00000200;
                            param109_ = input.readInt64();
                            break;
                        }
                        case 906: {
                            bitField3_ |= 0x00000400;
                            param110_ = input.readBytes();
                            break;
                        }
                        case 912: {
                            bitField3_ |= 0x00000800;
                            param111_ = input.readInt64();
                            break;
                        }
                        case 922: {
                            bitField3_ |= 0x00001000;
                            param112_ = input.readBytes();
                            break;
                        }
                        case 930: {
                            bitField3_ |= 0x00002000;
                            param113_ = input.readBytes();
                            break;
                        }
                        case 936: {
                            bitField3_ |= 0x00004000;
                            param114_ = input.readInt64();
                            break;
                        }
                        case 944: {
                            bitField3_ |= 0x00008000;
                            param115_ = input.readInt64();
                            break;
                        }
                        case 960: {
                            bitField3_ |= 0x00010000;
                            param116_ = input.readInt64();
                            break;
                        }
                        case 1002: {
                            bitField3_ |= 0x00020000;
                            param117_ = input.readBytes();
                            break;
                        }
                        case 1008: {
                            bitField3_ |= 0x00040000;
                            param118_ = input.readInt64();
                            break;
                        }
                        case 1016: {
                            bitField3_ |= 0x00080000;
                            param119_ = input.readInt64();
                            break;
                        }
                        case 1024: {
                            bitField3_ |= 0x00100000;
                            param120_ = input.readInt64();
                            break;
                        }
                        case 1032: {
                            bitField3_ |= 0x00200000;
                            param121_ = input.readInt64();
                            break;
                        }
                        case 1040: {
                            bitField3_ |= 0x00400000;
                            param122_ = input.readInt64();
                            break;
                        }
                        case 1050: {
                            bitField3_ |= 0x00800000;
                            param123_ = input.readBytes();
                            break;
                        }
                        case 1056: {
                            bitField3_ |= 0x01000000;
                            param124_ = input.readInt64();
                            break;
                        }
                        case 1064: {
                            bitField3_ |= 0x02000000;
                            param125_ = input.readInt64();
                            break;
                        }
                        case 1074: {
                            bitField3_ |= 0x04000000;
                            param126_ = input.readBytes();
                            break;
                        }
                        case 1082: {
                            bitField3_ |= 0x08000000;
                            param127_ = input.readBytes();
                            break;
                        }
                        case 1090: {
                            bitField3_ |= 0x10000000;
                            param128_ = input.readBytes();
                            break;
                        }
                        case 1098: {
                            bitField3_ |= 0x20000000;
                            param129_ = input.readBytes();
                            break;
                        }
                        case 1106: {
                            bitField3_ |= 0x40000000;
                            param130_ = input.readBytes();
                            break;
                        }
                        case 1114: {
                            bitField3_ |= 0x80000000;
                            param131_ = input.readBytes();
                            break;
                        }
                        case 1122: {
                            bitField4_ |= 0x00000001;
                            param132_ = input.readBytes();
                            break;
                        }
                        case 1130: {
                            bitField4_ |= 0x00000002;
                            param133_ = input.readBytes();
                            break;
                        }
                        case 1138: {
                            bitField4_ |= 0x00000004;
                            param134_ = input.readBytes();
                            break;
                        }
                        case 1146: {
                            bitField4_ |= 0x00000008;
                            param135_ = input.readBytes();
                            break;
                        }
                        case 1154: {
                            bitField4_ |= 0x00000010;
                            param136_ = input.readBytes();
                            break;
                        }
                        case 1168: {
                            bitField4_ |= 0x00000020;
                            param137_ = input.readInt64();
                            break;
                        }
                        case 1272: {
                            bitField4_ |= 0x00000040;
                            param138_ = input.readInt64();
                            break;
                        }
                        case 1288: {
                            bitField4_ |= 0x00000080;
                            param139_ = input.readInt64();
                            break;
                        }
                        case 1306: {
                            bitField4_ |= 0x00000100;
                            param140_ = input.readBytes();
                            break;
                        }
                        case 1352: {
                            bitField4_ |= 0x00000200;
                            param141_ = input.readInt64();
                            break;
                        }
                        case 1362: {
                            bitField4_ |= 0x00000400;
                            param142_ = input.readBytes();
                            break;
                        }
                        case 1370: {
                            bitField4_ |= 0x00000800;
                            param143_ = input.readBytes();
                            break;
                        }
                        case 1378: {
                            bitField4_ |= 0x00001000;
                            param144_ = input.readBytes();
                            break;
                        }
                        case 1386: {
                            bitField4_ |= 0x00002000;
                            param145_ = input.readBytes();
                            break;
                        }
                        case 1394: {
                            bitField4_ |= 0x00004000;
                            param146_ = input.readBytes();
                            break;
                        }
                        case 1402: {
                            bitField4_ |= 0x00008000;
                            param147_ = input.readBytes();
                            break;
                        }
                        case 1410: {
                            bitField4_ |= 0x00010000;
                            param148_ = input.readBytes();
                            break;
                        }
                        case 1418: {
                            bitField4_ |= 0x00020000;
                            param149_ = input.readBytes();
                            break;
                        }
                        case 1498: {
                            bitField4_ |= 0x00040000;
                            param150_ = input.readBytes();
                            break;
                        }
                        case 1616: {
                            bitField4_ |= 0x00080000;
                            param151_ = input.readInt64();
                            break;
                        }
                        case 1626: {
                            bitField4_ |= 0x00100000;
                            param152_ = input.readBytes();
                            break;
                        }
                        case 1634: {
                            bitField4_ |= 0x00200000;
                            param153_ = input.readBytes();
                            break;
                        }
                        case 1642: {
                            bitField4_ |= 0x00400000;
                            param154_ = input.readBytes();
                            break;
                        }
                        case 1650: {
                            bitField4_ |= 0x00800000;
                            param155_ = input.readBytes();
                            break;
                        }
                        case 1658: {
                            bitField4_ |= 0x01000000;
                            param156_ = input.readBytes();
                            break;
                        }
                        case 1666: {
                            bitField4_ |= 0x02000000;
                            param157_ = input.readBytes();
                            break;
                        }
                        case 1690: {
                            bitField4_ |= 0x04000000;
                            param158_ = input.readBytes();
                            break;
                        }
                        case 1856: {
                            bitField4_ |= 0x08000000;
                            param159_ = input.readInt64();
                            break;
                        }
                        case 1866: {
                            bitField4_ |= 0x10000000;
                            param160_ = input.readBytes();
                            break;
                        }
                        case 1896: {
                            bitField4_ |= 0x20000000;
                            param161_ = input.readInt64();
                            break;
                        }
                        case 1904: {
                            bitField4_ |= 0x40000000;
                            param162_ = input.readInt64();
                            break;
                        }
                        case 1922: {
                            bitField4_ |= 0x80000000;
                            param163_ = input.readBytes();
                            break;
                        }
                        case 2248: {
                            bitField5_ |= 0x00000001;
                            param164_ = input.readInt64();
                            break;
                        }
                        case 2256: {
                            bitField5_ |= 0x00000002;
                            param165_ = input.readInt64();
                            break;
                        }
                        case 2272: {
                            bitField5_ |= 0x00000004;
                            param166_ = input.readInt64();
                            break;
                        }
                        case 2288: {
                            bitField5_ |= 0x00000008;
                            param167_ = input.readInt64();
                            break;
                        }
                        case 2296: {
                            bitField5_ |= 0x00000010;
                            param168_ = input.readInt64();
                            break;
                        }
                        case 2312: {
                            bitField5_ |= 0x00000020;
                            param169_ = input.readInt64();
                            break;
                        }
                        case 2320: {
                            bitField5_ |= 0x00000040;
                            param170_ = input.readInt64();
                            break;
                        }
                        case 2346: {
                            bitField5_ |= 0x00000080;
                            param171_ = input.readBytes();
                            break;
                        }
                        case 2352: {
                            bitField5_ |= 0x00000100;
                            param172_ = input.readInt64();
                            break;
                        }
                        case 2362: {
                            bitField5_ |= 0x00000200;
                            param173_ = input.readBytes();
                            break;
                        }
                        case 2370: {
                            bitField5_ |= 0x00000400;
                            param174_ = input.readBytes();
                            break;
                        }
                        case 2378: {
                            bitField5_ |= 0x00000800;
                            param175_ = input.readBytes();
                            break;
                        }
                        case 2384: {
                            bitField5_ |= 0x00001000;
                            param176_ = input.readInt64();
                            break;
                        }
                        case 2394: {
                            bitField5_ |= 0x00002000;
                            param177_ = input.readBytes();
                            break;
                        }
                        case 2400: {
                            bitField5_ |= 0x00004000;
                            param178_ = input.readInt64();
                            break;
                        }
                        case 2410: {
                            if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                                param179_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            param179_.add(input.readBytes());
                            break;
                        }
                        case 2416: {
                            bitField5_ |= 0x00008000;
                            param180_ = input.readBool();
                            break;
                        }
                        case 2426: {
                            bitField5_ |= 0x00010000;
                            param181_ = input.readBytes();
                            break;
                        }
                        case 2448: {
                            bitField5_ |= 0x00020000;
                            param182_ = input.readInt64();
                            break;
                        }
                        case 2456: {
                            bitField5_ |= 0x00040000;
                            param183_ = input.readBool();
                            break;
                        }
                        case 2466: {
                            bitField5_ |= 0x00080000;
                            param184_ = input.readBytes();
                            break;
                        }
                        case 2496: {
                            bitField5_ |= 0x00100000;
                            param185_ = input.readInt64();
                            break;
                        }
                        case 2506: {
                            bitField5_ |= 0x00200000;
                            param186_ = input.readBytes();
                            break;
                        }
                        case 2512: {
                            bitField5_ |= 0x00400000;
                            param187_ = input.readInt64();
                            break;
                        }
                        case 2522: {
                            bitField5_ |= 0x00800000;
                            param188_ = input.readBytes();
                            break;
                        }
                        case 2530: {
                            bitField5_ |= 0x01000000;
                            param189_ = input.readBytes();
                            break;
                        }
                        case 2536: {
                            bitField5_ |= 0x02000000;
                            param190_ = input.readInt64();
                            break;
                        }
                        case 2544: {
                            bitField5_ |= 0x04000000;
                            param191_ = input.readInt64();
                            break;
                        }
                        case 2560: {
                            bitField5_ |= 0x08000000;
                            param192_ = input.readInt64();
                            break;
                        }
                        case 2578: {
                            bitField5_ |= 0x10000000;
                            param193_ = input.readBytes();
                            break;
                        }
                        case 2586: {
                            bitField5_ |= 0x20000000;
                            param194_ = input.readBytes();
                            break;
                        }
                        case 2592: {
                            bitField5_ |= 0x40000000;
                            param195_ = input.readInt64();
                            break;
                        }
                        case 2600: {
                            bitField5_ |= 0x80000000;
                            param196_ = input.readInt64();
                            break;
                        }
                        case 2610: {
                            bitField6_ |= 0x00000001;
                            param197_ = input.readBytes();
                            break;
                        }
                        case 2616: {
                            bitField6_ |= 0x00000002;
                            param198_ = input.readInt64();
                            break;
                        }
                        case 2626: {
                            bitField6_ |= 0x00000004;
                            param199_ = input.readBytes();
                            break;
                        }
                        case 2634: {
                            bitField6_ |= 0x00000008;
                            param200_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    param5_ = new UnmodifiableLazyStringList(param5_);
                }
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    param12_ = Collections.unmodifiableList(param12_);
                }
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    param35_ = Collections.unmodifiableList(param35_);
                }
                if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                    param179_ = new UnmodifiableLazyStringList(param179_);
                }
                makeExtensionsImmutable();
            }
        }

        public static ClientParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClientParameters parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        @Override
        public ClientParameters getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ClientParameters> getParserForType() {
            return PARSER;
        }

        public boolean hasAction() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public long getAction() {
            return param1_;
        }

        public boolean hasParam2() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public long getParam2() {
            return param2_;
        }

        public boolean hasElement() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        public long getElement() {
            return param3_;
        }

        public boolean hasParam4() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        public long getParam4() {
            return param4_;
        }

        public List<String> getParam5List() {
            return param5_;
        }

        public int getParam5Count() {
            return param5_.size();
        }

        public String getParam5(int index) {
            return param5_.get(index);
        }

        public ByteString getParam5Bytes(int index) {
            return param5_.getByteString(index);
        }

        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        public long getTimestamp() {
            return param6_;
        }

        public boolean hasLicenseType() {
            return (bitField0_ & 0x00000020) == 0x00000020;
        }

        public long getLicenseType() {
            return param7_;
        }

        public boolean hasProductId() {
            return (bitField0_ & 0x00000040) == 0x00000040;
        }

        public long getProductId() {
            return param8_;
        }

        public boolean hasInternalVersion() {
            return (bitField0_ & 0x00000080) == 0x00000080;
        }

        public long getInternalVersion() {
            return param9_;
        }

        public boolean hasParam10() {
            return (bitField0_ & 0x00000100) == 0x00000100;
        }

        public String getParam10() {
            Object ref = param10_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param10_ = s;
            }
            return s;
        }

        public ByteString getParam10Bytes() {
            Object ref = param10_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param10_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam11() {
            return (bitField0_ & 0x00000200) == 0x00000200;
        }

        public String getParam11() {
            Object ref = param11_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param11_ = s;
            }
            return s;
        }

        public ByteString getParam11Bytes() {
            Object ref = param11_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param11_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<Integer> getParam12List() {
            return param12_;
        }

        public int getParam12Count() {
            return param12_.size();
        }

        public int getParam12(int index) {
            return param12_.get(index);
        }

        public boolean hasDeviceType() {
            return (bitField0_ & 0x00000400) == 0x00000400;
        }

        public long getDeviceType() {
            return param13_;
        }

        public boolean hasScreenDpi() {
            return (bitField0_ & 0x00000800) == 0x00000800;
        }

        public long getScreenDpi() {
            return param14_;
        }

        public boolean hasParam15() {
            return (bitField0_ & 0x00001000) == 0x00001000;
        }

        public long getParam15() {
            return param15_;
        }

        public boolean hasParam16() {
            return (bitField0_ & 0x00002000) == 0x00002000;
        }

        public String getParam16() {
            Object ref = param16_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param16_ = s;
            }
            return s;
        }

        public ByteString getParam16Bytes() {
            Object ref = param16_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param16_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam17() {
            return (bitField0_ & 0x00004000) == 0x00004000;
        }

        public long getParam17() {
            return param17_;
        }

        public boolean hasParam18() {
            return (bitField0_ & 0x00008000) == 0x00008000;
        }

        public long getParam18() {
            return param18_;
        }

        public boolean hasParam19() {
            return (bitField0_ & 0x00010000) == 0x00010000;
        }

        public long getParam19() {
            return param19_;
        }

        public boolean hasParam20() {
            return (bitField0_ & 0x00020000) == 0x00020000;
        }

        public long getParam20() {
            return param20_;
        }

        public boolean hasParam21() {
            return (bitField0_ & 0x00040000) == 0x00040000;
        }

        public long getParam21() {
            return param21_;
        }

        public boolean hasParam22() {
            return (bitField0_ & 0x00080000) == 0x00080000;
        }

        public long getParam22() {
            return param22_;
        }

        public boolean hasPartnerId() {
            return (bitField0_ & 0x00100000) == 0x00100000;
        }

        public String getPartnerId() {
            Object ref = param23_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param23_ = s;
            }
            return s;
        }

        public ByteString getPartnerIdBytes() {
            Object ref = param23_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param23_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam24() {
            return (bitField0_ & 0x00200000) == 0x00200000;
        }

        public long getParam24() {
            return param24_;
        }

        public boolean hasGoogleAccount() {
            return (bitField0_ & 0x00400000) == 0x00400000;
        }

        public String getGoogleAccount() {
            Object ref = param25_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param25_ = s;
            }
            return s;
        }

        public ByteString getGoogleAccountBytes() {
            Object ref = param25_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param25_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasAndroidHardwareId() {
            return (bitField0_ & 0x00800000) == 0x00800000;
        }

        public String getAndroidHardwareId() {
            Object ref = param26_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param26_ = s;
            }
            return s;
        }

        public ByteString getAndroidHardwareIdBytes() {
            Object ref = param26_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param26_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam27() {
            return (bitField0_ & 0x01000000) == 0x01000000;
        }

        public long getParam27() {
            return param27_;
        }

        public boolean hasParam28() {
            return (bitField0_ & 0x02000000) == 0x02000000;
        }

        public long getParam28() {
            return param28_;
        }

        public boolean hasAmsGuid() {
            return (bitField0_ & 0x04000000) == 0x04000000;
        }

        public String getAmsGuid() {
            Object ref = param29_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param29_ = s;
            }
            return s;
        }

        public ByteString getAmsGuidBytes() {
            Object ref = param29_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param29_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasProgramLanguageIsoCode() {
            return (bitField0_ & 0x08000000) == 0x08000000;
        }

        public String getProgramLanguageIsoCode() {
            Object ref = param30_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param30_ = s;
            }
            return s;
        }

        public ByteString getProgramLanguageIsoCodeBytes() {
            Object ref = param30_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param30_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasMarketingVersion() {
            return (bitField0_ & 0x10000000) == 0x10000000;
        }

        public String getMarketingVersion() {
            Object ref = param31_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param31_ = s;
            }
            return s;
        }

        public ByteString getMarketingVersionBytes() {
            Object ref = param31_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param31_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam32() {
            return (bitField0_ & 0x20000000) == 0x20000000;
        }

        public long getParam32() {
            return param32_;
        }

        public boolean hasOfferwallVersion() {
            return (bitField0_ & 0x40000000) == 0x40000000;
        }

        public String getOfferwallVersion() {
            Object ref = param33_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param33_ = s;
            }
            return s;
        }

        public ByteString getOfferwallVersionBytes() {
            Object ref = param33_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param33_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam34() {
            return (bitField0_ & 0x80000000) == 0x80000000;
        }

        public long getParam34() {
            return param34_;
        }

        public List<Integer> getParam35List() {
            return param35_;
        }

        public int getParam35Count() {
            return param35_.size();
        }

        public int getParam35(int index) {
            return param35_.get(index);
        }

        public boolean hasParam36() {
            return (bitField1_ & 0x00000001) == 0x00000001;
        }

        public long getParam36() {
            return param36_;
        }

        public boolean hasGoogleAdvertisingId() {
            return (bitField1_ & 0x00000002) == 0x00000002;
        }

        public String getGoogleAdvertisingId() {
            Object ref = param37_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param37_ = s;
            }
            return s;
        }

        public ByteString getGoogleAdvertisingIdBytes() {
            Object ref = param37_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param37_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam38() {
            return (bitField1_ & 0x00000004) == 0x00000004;
        }

        public long getParam38() {
            return param38_;
        }

        public boolean hasParam39() {
            return (bitField1_ & 0x00000008) == 0x00000008;
        }

        public long getParam39() {
            return param39_;
        }

        public boolean hasParam40() {
            return (bitField1_ & 0x00000010) == 0x00000010;
        }

        public long getParam40() {
            return param40_;
        }

        public boolean hasParam41() {
            return (bitField1_ & 0x00000020) == 0x00000020;
        }

        public long getParam41() {
            return param41_;
        }

        public boolean hasParam42() {
            return (bitField1_ & 0x00000040) == 0x00000040;
        }

        public long getParam42() {
            return param42_;
        }

        public boolean hasParam43() {
            return (bitField1_ & 0x00000080) == 0x00000080;
        }

        public long getParam43() {
            return param43_;
        }

        public boolean hasParam44() {
            return (bitField1_ & 0x00000100) == 0x00000100;
        }

        public long getParam44() {
            return param44_;
        }

        public boolean hasParam45() {
            return (bitField1_ & 0x00000200) == 0x00000200;
        }

        public long getParam45() {
            return param45_;
        }

        public boolean hasParam46() {
            return (bitField1_ & 0x00000400) == 0x00000400;
        }

        public long getParam46() {
            return param46_;
        }

        public boolean hasParam47() {
            return (bitField1_ & 0x00000800) == 0x00000800;
        }

        public long getParam47() {
            return param47_;
        }

        public boolean hasMobileCarrier() {
            return (bitField1_ & 0x00001000) == 0x00001000;
        }

        public String getMobileCarrier() {
            Object ref = param48_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param48_ = s;
            }
            return s;
        }

        public ByteString getMobileCarrierBytes() {
            Object ref = param48_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param48_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasDeviceManufacturer() {
            return (bitField1_ & 0x00002000) == 0x00002000;
        }

        public String getDeviceManufacturer() {
            Object ref = param49_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param49_ = s;
            }
            return s;
        }

        public ByteString getDeviceManufacturerBytes() {
            Object ref = param49_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param49_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam50() {
            return (bitField1_ & 0x00004000) == 0x00004000;
        }

        public long getParam50() {
            return param50_;
        }

        public boolean hasParam51() {
            return (bitField1_ & 0x00008000) == 0x00008000;
        }

        public long getParam51() {
            return param51_;
        }

        public boolean hasParam52() {
            return (bitField1_ & 0x00010000) == 0x00010000;
        }

        public long getParam52() {
            return param52_;
        }

        public boolean hasDeviceModel() {
            return (bitField1_ & 0x00020000) == 0x00020000;
        }

        public String getDeviceModel() {
            Object ref = param53_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param53_ = s;
            }
            return s;
        }

        public ByteString getDeviceModelBytes() {
            Object ref = param53_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param53_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasClientIp() {
            return (bitField1_ & 0x00040000) == 0x00040000;
        }

        public String getClientIp() {
            Object ref = param54_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param54_ = s;
            }
            return s;
        }

        public ByteString getClientIpBytes() {
            Object ref = param54_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param54_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasApplicationId() {
            return (bitField1_ & 0x00080000) == 0x00080000;
        }

        public String getApplicationId() {
            Object ref = param55_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param55_ = s;
            }
            return s;
        }

        public ByteString getApplicationIdBytes() {
            Object ref = param55_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param55_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam56() {
            return (bitField1_ & 0x00100000) == 0x00100000;
        }

        public long getParam56() {
            return param56_;
        }

        public boolean hasParam57() {
            return (bitField1_ & 0x00200000) == 0x00200000;
        }

        public String getParam57() {
            Object ref = param57_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param57_ = s;
            }
            return s;
        }

        public ByteString getParam57Bytes() {
            Object ref = param57_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param57_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam58() {
            return (bitField1_ & 0x00400000) == 0x00400000;
        }

        public String getParam58() {
            Object ref = param58_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param58_ = s;
            }
            return s;
        }

        public ByteString getParam58Bytes() {
            Object ref = param58_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param58_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam59() {
            return (bitField1_ & 0x00800000) == 0x00800000;
        }

        public long getParam59() {
            return param59_;
        }

        public boolean hasParam60() {
            return (bitField1_ & 0x01000000) == 0x01000000;
        }

        public String getParam60() {
            Object ref = param60_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param60_ = s;
            }
            return s;
        }

        public ByteString getParam60Bytes() {
            Object ref = param60_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param60_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam61() {
            return (bitField1_ & 0x02000000) == 0x02000000;
        }

        public String getParam61() {
            Object ref = param61_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param61_ = s;
            }
            return s;
        }

        public ByteString getParam61Bytes() {
            Object ref = param61_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param61_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam62() {
            return (bitField1_ & 0x04000000) == 0x04000000;
        }

        public String getParam62() {
            Object ref = param62_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param62_ = s;
            }
            return s;
        }

        public ByteString getParam62Bytes() {
            Object ref = param62_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param62_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam63() {
            return (bitField1_ & 0x08000000) == 0x08000000;
        }

        public String getParam63() {
            Object ref = param63_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param63_ = s;
            }
            return s;
        }

        public ByteString getParam63Bytes() {
            Object ref = param63_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param63_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam64() {
            return (bitField1_ & 0x10000000) == 0x10000000;
        }

        public String getParam64() {
            Object ref = param64_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param64_ = s;
            }
            return s;
        }

        public ByteString getParam64Bytes() {
            Object ref = param64_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param64_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam65() {
            return (bitField1_ & 0x20000000) == 0x20000000;
        }

        public String getParam65() {
            Object ref = param65_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param65_ = s;
            }
            return s;
        }

        public ByteString getParam65Bytes() {
            Object ref = param65_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param65_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam66() {
            return (bitField1_ & 0x40000000) == 0x40000000;
        }

        public String getParam66() {
            Object ref = param66_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param66_ = s;
            }
            return s;
        }

        public ByteString getParam66Bytes() {
            Object ref = param66_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param66_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam67() {
            return (bitField1_ & 0x80000000) == 0x80000000;
        }

        public long getParam67() {
            return param67_;
        }

        public boolean hasParam68() {
            return (bitField2_ & 0x00000001) == 0x00000001;
        }

        public long getParam68() {
            return param68_;
        }

        public boolean hasParam69() {
            return (bitField2_ & 0x00000002) == 0x00000002;
        }

        public String getParam69() {
            Object ref = param69_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param69_ = s;
            }
            return s;
        }

        public ByteString getParam69Bytes() {
            Object ref = param69_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param69_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam70() {
            return (bitField2_ & 0x00000004) == 0x00000004;
        }

        public long getParam70() {
            return param70_;
        }

        public boolean hasParam71() {
            return (bitField2_ & 0x00000008) == 0x00000008;
        }

        public long getParam71() {
            return param71_;
        }

        public boolean hasParam72() {
            return (bitField2_ & 0x00000010) == 0x00000010;
        }

        public long getParam72() {
            return param72_;
        }

        public boolean hasParam73() {
            return (bitField2_ & 0x00000020) == 0x00000020;
        }

        public long getParam73() {
            return param73_;
        }

        public boolean hasParam74() {
            return (bitField2_ & 0x00000040) == 0x00000040;
        }

        public String getParam74() {
            Object ref = param74_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param74_ = s;
            }
            return s;
        }

        public ByteString getParam74Bytes() {
            Object ref = param74_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param74_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam75() {
            return (bitField2_ & 0x00000080) == 0x00000080;
        }

        public String getParam75() {
            Object ref = param75_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param75_ = s;
            }
            return s;
        }

        public ByteString getParam75Bytes() {
            Object ref = param75_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param75_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam76() {
            return (bitField2_ & 0x00000100) == 0x00000100;
        }

        public String getParam76() {
            Object ref = param76_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param76_ = s;
            }
            return s;
        }

        public ByteString getParam76Bytes() {
            Object ref = param76_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param76_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam77() {
            return (bitField2_ & 0x00000200) == 0x00000200;
        }

        public String getParam77() {
            Object ref = param77_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param77_ = s;
            }
            return s;
        }

        public ByteString getParam77Bytes() {
            Object ref = param77_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param77_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam78() {
            return (bitField2_ & 0x00000400) == 0x00000400;
        }

        public String getParam78() {
            Object ref = param78_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param78_ = s;
            }
            return s;
        }

        public ByteString getParam78Bytes() {
            Object ref = param78_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param78_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam79() {
            return (bitField2_ & 0x00000800) == 0x00000800;
        }

        public long getParam79() {
            return param79_;
        }

        public boolean hasParam80() {
            return (bitField2_ & 0x00001000) == 0x00001000;
        }

        public long getParam80() {
            return param80_;
        }

        public boolean hasParam81() {
            return (bitField2_ & 0x00002000) == 0x00002000;
        }

        public long getParam81() {
            return param81_;
        }

        public boolean hasParam82() {
            return (bitField2_ & 0x00004000) == 0x00004000;
        }

        public long getParam82() {
            return param82_;
        }

        public boolean hasParam83() {
            return (bitField2_ & 0x00008000) == 0x00008000;
        }

        public long getParam83() {
            return param83_;
        }

        public boolean hasParam84() {
            return (bitField2_ & 0x00010000) == 0x00010000;
        }

        public long getParam84() {
            return param84_;
        }

        public boolean hasParam85() {
            return (bitField2_ & 0x00020000) == 0x00020000;
        }

        public long getParam85() {
            return param85_;
        }

        public boolean hasParam86() {
            return (bitField2_ & 0x00040000) == 0x00040000;
        }

        public long getParam86() {
            return param86_;
        }

        public boolean hasParam87() {
            return (bitField2_ & 0x00080000) == 0x00080000;
        }

        public String getParam87() {
            Object ref = param87_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param87_ = s;
            }
            return s;
        }

        public ByteString getParam87Bytes() {
            Object ref = param87_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param87_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam88() {
            return (bitField2_ & 0x00100000) == 0x00100000;
        }

        public long getParam88() {
            return param88_;
        }

        public boolean hasParam89() {
            return (bitField2_ & 0x00200000) == 0x00200000;
        }

        public String getParam89() {
            Object ref = param89_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param89_ = s;
            }
            return s;
        }

        public ByteString getParam89Bytes() {
            Object ref = param89_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param89_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam90() {
            return (bitField2_ & 0x00400000) == 0x00400000;
        }

        public long getParam90() {
            return param90_;
        }

        public boolean hasParam91() {
            return (bitField2_ & 0x00800000) == 0x00800000;
        }

        public String getParam91() {
            Object ref = param91_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param91_ = s;
            }
            return s;
        }

        public ByteString getParam91Bytes() {
            Object ref = param91_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param91_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam92() {
            return (bitField2_ & 0x01000000) == 0x01000000;
        }

        public long getParam92() {
            return param92_;
        }

        public boolean hasParam93() {
            return (bitField2_ & 0x02000000) == 0x02000000;
        }

        public long getParam93() {
            return param93_;
        }

        public boolean hasParam94() {
            return (bitField2_ & 0x04000000) == 0x04000000;
        }

        public long getParam94() {
            return param94_;
        }

        public boolean hasParam95() {
            return (bitField2_ & 0x08000000) == 0x08000000;
        }

        public long getParam95() {
            return param95_;
        }

        public boolean hasParam96() {
            return (bitField2_ & 0x10000000) == 0x10000000;
        }

        public long getParam96() {
            return param96_;
        }

        public boolean hasParam97() {
            return (bitField2_ & 0x20000000) == 0x20000000;
        }

        public String getParam97() {
            Object ref = param97_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param97_ = s;
            }
            return s;
        }

        public ByteString getParam97Bytes() {
            Object ref = param97_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param97_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam98() {
            return (bitField2_ & 0x40000000) == 0x40000000;
        }

        public long getParam98() {
            return param98_;
        }

        public boolean hasParam99() {
            return (bitField2_ & 0x80000000) == 0x80000000;
        }

        public long getParam99() {
            return param99_;
        }

        public boolean hasParam100() {
            return (bitField3_ & 0x00000001) == 0x00000001;
        }

        public String getParam100() {
            Object ref = param100_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param100_ = s;
            }
            return s;
        }

        public ByteString getParam100Bytes() {
            Object ref = param100_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param100_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam101() {
            return (bitField3_ & 0x00000002) == 0x00000002;
        }

        public String getParam101() {
            Object ref = param101_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param101_ = s;
            }
            return s;
        }

        public ByteString getParam101Bytes() {
            Object ref = param101_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param101_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam102() {
            return (bitField3_ & 0x00000004) == 0x00000004;
        }

        public String getParam102() {
            Object ref = param102_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param102_ = s;
            }
            return s;
        }

        public ByteString getParam102Bytes() {
            Object ref = param102_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param102_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam103() {
            return (bitField3_ & 0x00000008) == 0x00000008;
        }

        public long getParam103() {
            return param103_;
        }

        public boolean hasParam104() {
            return (bitField3_ & 0x00000010) == 0x00000010;
        }

        public long getParam104() {
            return param104_;
        }

        public boolean hasParam105() {
            return (bitField3_ & 0x00000020) == 0x00000020;
        }

        public String getParam105() {
            Object ref = param105_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param105_ = s;
            }
            return s;
        }

        public ByteString getParam105Bytes() {
            Object ref = param105_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param105_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam106() {
            return (bitField3_ & 0x00000040) == 0x00000040;
        }

        public long getParam106() {
            return param106_;
        }

        public boolean hasParam107() {
            return (bitField3_ & 0x00000080) == 0x00000080;
        }

        public String getParam107() {
            Object ref = param107_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param107_ = s;
            }
            return s;
        }

        public ByteString getParam107Bytes() {
            Object ref = param107_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param107_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam108() {
            return (bitField3_ & 0x00000100) == 0x00000100;
        }

        public long getParam108() {
            return param108_;
        }

        public boolean hasParam109() {
            return (bitField3_ & 0x00000200) == 0x00000200;
        }

        public long getParam109() {
            return param109_;
        }

        public boolean hasParam110() {
            return (bitField3_ & 0x00000400) == 0x00000400;
        }

        public String getParam110() {
            Object ref = param110_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param110_ = s;
            }
            return s;
        }

        public ByteString getParam110Bytes() {
            Object ref = param110_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param110_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam111() {
            return (bitField3_ & 0x00000800) == 0x00000800;
        }

        public long getParam111() {
            return param111_;
        }

        public boolean hasParam112() {
            return (bitField3_ & 0x00001000) == 0x00001000;
        }

        public String getParam112() {
            Object ref = param112_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param112_ = s;
            }
            return s;
        }

        public ByteString getParam112Bytes() {
            Object ref = param112_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param112_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam113() {
            return (bitField3_ & 0x00002000) == 0x00002000;
        }

        public String getParam113() {
            Object ref = param113_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param113_ = s;
            }
            return s;
        }

        public ByteString getParam113Bytes() {
            Object ref = param113_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param113_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam114() {
            return (bitField3_ & 0x00004000) == 0x00004000;
        }

        public long getParam114() {
            return param114_;
        }

        public boolean hasParam115() {
            return (bitField3_ & 0x00008000) == 0x00008000;
        }

        public long getParam115() {
            return param115_;
        }

        public boolean hasParam116() {
            return (bitField3_ & 0x00010000) == 0x00010000;
        }

        public long getParam116() {
            return param116_;
        }

        public boolean hasParam117() {
            return (bitField3_ & 0x00020000) == 0x00020000;
        }

        public String getParam117() {
            Object ref = param117_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param117_ = s;
            }
            return s;
        }

        public ByteString getParam117Bytes() {
            Object ref = param117_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param117_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam118() {
            return (bitField3_ & 0x00040000) == 0x00040000;
        }

        public long getParam118() {
            return param118_;
        }

        public boolean hasParam119() {
            return (bitField3_ & 0x00080000) == 0x00080000;
        }

        public long getParam119() {
            return param119_;
        }

        public boolean hasParam120() {
            return (bitField3_ & 0x00100000) == 0x00100000;
        }

        public long getParam120() {
            return param120_;
        }

        public boolean hasParam121() {
            return (bitField3_ & 0x00200000) == 0x00200000;
        }

        public long getParam121() {
            return param121_;
        }

        public boolean hasParam122() {
            return (bitField3_ & 0x00400000) == 0x00400000;
        }

        public long getParam122() {
            return param122_;
        }

        public boolean hasParam123() {
            return (bitField3_ & 0x00800000) == 0x00800000;
        }

        public String getParam123() {
            Object ref = param123_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param123_ = s;
            }
            return s;
        }

        public ByteString getParam123Bytes() {
            Object ref = param123_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param123_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam124() {
            return (bitField3_ & 0x01000000) == 0x01000000;
        }

        public long getParam124() {
            return param124_;
        }

        public boolean hasParam125() {
            return (bitField3_ & 0x02000000) == 0x02000000;
        }

        public long getParam125() {
            return param125_;
        }

        public boolean hasParam126() {
            return (bitField3_ & 0x04000000) == 0x04000000;
        }

        public String getParam126() {
            Object ref = param126_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param126_ = s;
            }
            return s;
        }

        public ByteString getParam126Bytes() {
            Object ref = param126_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param126_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam127() {
            return (bitField3_ & 0x08000000) == 0x08000000;
        }

        public String getParam127() {
            Object ref = param127_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param127_ = s;
            }
            return s;
        }

        public ByteString getParam127Bytes() {
            Object ref = param127_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param127_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam128() {
            return (bitField3_ & 0x10000000) == 0x10000000;
        }

        public String getParam128() {
            Object ref = param128_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param128_ = s;
            }
            return s;
        }

        public ByteString getParam128Bytes() {
            Object ref = param128_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param128_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam129() {
            return (bitField3_ & 0x20000000) == 0x20000000;
        }

        public String getParam129() {
            Object ref = param129_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param129_ = s;
            }
            return s;
        }

        public ByteString getParam129Bytes() {
            Object ref = param129_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param129_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam130() {
            return (bitField3_ & 0x40000000) == 0x40000000;
        }

        public String getParam130() {
            Object ref = param130_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param130_ = s;
            }
            return s;
        }

        public ByteString getParam130Bytes() {
            Object ref = param130_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param130_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam131() {
            return (bitField3_ & 0x80000000) == 0x80000000;
        }

        public String getParam131() {
            Object ref = param131_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param131_ = s;
            }
            return s;
        }

        public ByteString getParam131Bytes() {
            Object ref = param131_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param131_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam132() {
            return (bitField4_ & 0x00000001) == 0x00000001;
        }

        public String getParam132() {
            Object ref = param132_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param132_ = s;
            }
            return s;
        }

        public ByteString getParam132Bytes() {
            Object ref = param132_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param132_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam133() {
            return (bitField4_ & 0x00000002) == 0x00000002;
        }

        public String getParam133() {
            Object ref = param133_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param133_ = s;
            }
            return s;
        }

        public ByteString getParam133Bytes() {
            Object ref = param133_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param133_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam134() {
            return (bitField4_ & 0x00000004) == 0x00000004;
        }

        public String getParam134() {
            Object ref = param134_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param134_ = s;
            }
            return s;
        }

        public ByteString getParam134Bytes() {
            Object ref = param134_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param134_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam135() {
            return (bitField4_ & 0x00000008) == 0x00000008;
        }

        public String getParam135() {
            Object ref = param135_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param135_ = s;
            }
            return s;
        }

        public ByteString getParam135Bytes() {
            Object ref = param135_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param135_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam136() {
            return (bitField4_ & 0x00000010) == 0x00000010;
        }

        public String getParam136() {
            Object ref = param136_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param136_ = s;
            }
            return s;
        }

        public ByteString getParam136Bytes() {
            Object ref = param136_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param136_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam137() {
            return (bitField4_ & 0x00000020) == 0x00000020;
        }

        public long getParam137() {
            return param137_;
        }

        public boolean hasParam138() {
            return (bitField4_ & 0x00000040) == 0x00000040;
        }

        public long getParam138() {
            return param138_;
        }

        public boolean hasParam139() {
            return (bitField4_ & 0x00000080) == 0x00000080;
        }

        public long getParam139() {
            return param139_;
        }

        public boolean hasParam140() {
            return (bitField4_ & 0x00000100) == 0x00000100;
        }

        public String getParam140() {
            Object ref = param140_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param140_ = s;
            }
            return s;
        }

        public ByteString getParam140Bytes() {
            Object ref = param140_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param140_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam141() {
            return (bitField4_ & 0x00000200) == 0x00000200;
        }

        public long getParam141() {
            return param141_;
        }

        public boolean hasParam142() {
            return (bitField4_ & 0x00000400) == 0x00000400;
        }

        public String getParam142() {
            Object ref = param142_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param142_ = s;
            }
            return s;
        }

        public ByteString getParam142Bytes() {
            Object ref = param142_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param142_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam143() {
            return (bitField4_ & 0x00000800) == 0x00000800;
        }

        public String getParam143() {
            Object ref = param143_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param143_ = s;
            }
            return s;
        }

        public ByteString getParam143Bytes() {
            Object ref = param143_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param143_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam144() {
            return (bitField4_ & 0x00001000) == 0x00001000;
        }

        public String getParam144() {
            Object ref = param144_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param144_ = s;
            }
            return s;
        }

        public ByteString getParam144Bytes() {
            Object ref = param144_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param144_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam145() {
            return (bitField4_ & 0x00002000) == 0x00002000;
        }

        public String getParam145() {
            Object ref = param145_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param145_ = s;
            }
            return s;
        }

        public ByteString getParam145Bytes() {
            Object ref = param145_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param145_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam146() {
            return (bitField4_ & 0x00004000) == 0x00004000;
        }

        public String getParam146() {
            Object ref = param146_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param146_ = s;
            }
            return s;
        }

        public ByteString getParam146Bytes() {
            Object ref = param146_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param146_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam147() {
            return (bitField4_ & 0x00008000) == 0x00008000;
        }

        public String getParam147() {
            Object ref = param147_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param147_ = s;
            }
            return s;
        }

        public ByteString getParam147Bytes() {
            Object ref = param147_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param147_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam148() {
            return (bitField4_ & 0x00010000) == 0x00010000;
        }

        public String getParam148() {
            Object ref = param148_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param148_ = s;
            }
            return s;
        }

        public ByteString getParam148Bytes() {
            Object ref = param148_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param148_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam149() {
            return (bitField4_ & 0x00020000) == 0x00020000;
        }

        public String getParam149() {
            Object ref = param149_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param149_ = s;
            }
            return s;
        }

        public ByteString getParam149Bytes() {
            Object ref = param149_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param149_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam150() {
            return (bitField4_ & 0x00040000) == 0x00040000;
        }

        public String getParam150() {
            Object ref = param150_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param150_ = s;
            }
            return s;
        }

        public ByteString getParam150Bytes() {
            Object ref = param150_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param150_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam151() {
            return (bitField4_ & 0x00080000) == 0x00080000;
        }

        public long getParam151() {
            return param151_;
        }

        public boolean hasParam152() {
            return (bitField4_ & 0x00100000) == 0x00100000;
        }

        public String getParam152() {
            Object ref = param152_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param152_ = s;
            }
            return s;
        }

        public ByteString getParam152Bytes() {
            Object ref = param152_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param152_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam153() {
            return (bitField4_ & 0x00200000) == 0x00200000;
        }

        public String getParam153() {
            Object ref = param153_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param153_ = s;
            }
            return s;
        }

        public ByteString getParam153Bytes() {
            Object ref = param153_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param153_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam154() {
            return (bitField4_ & 0x00400000) == 0x00400000;
        }

        public String getParam154() {
            Object ref = param154_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param154_ = s;
            }
            return s;
        }

        public ByteString getParam154Bytes() {
            Object ref = param154_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param154_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam155() {
            return (bitField4_ & 0x00800000) == 0x00800000;
        }

        public String getParam155() {
            Object ref = param155_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param155_ = s;
            }
            return s;
        }

        public ByteString getParam155Bytes() {
            Object ref = param155_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param155_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam156() {
            return (bitField4_ & 0x01000000) == 0x01000000;
        }

        public String getParam156() {
            Object ref = param156_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param156_ = s;
            }
            return s;
        }

        public ByteString getParam156Bytes() {
            Object ref = param156_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param156_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam157() {
            return (bitField4_ & 0x02000000) == 0x02000000;
        }

        public String getParam157() {
            Object ref = param157_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param157_ = s;
            }
            return s;
        }

        public ByteString getParam157Bytes() {
            Object ref = param157_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param157_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam158() {
            return (bitField4_ & 0x04000000) == 0x04000000;
        }

        public String getParam158() {
            Object ref = param158_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param158_ = s;
            }
            return s;
        }

        public ByteString getParam158Bytes() {
            Object ref = param158_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param158_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam159() {
            return (bitField4_ & 0x08000000) == 0x08000000;
        }

        public long getParam159() {
            return param159_;
        }

        public boolean hasParam160() {
            return (bitField4_ & 0x10000000) == 0x10000000;
        }

        public String getParam160() {
            Object ref = param160_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param160_ = s;
            }
            return s;
        }

        public ByteString getParam160Bytes() {
            Object ref = param160_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param160_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam161() {
            return (bitField4_ & 0x20000000) == 0x20000000;
        }

        public long getParam161() {
            return param161_;
        }

        public boolean hasParam162() {
            return (bitField4_ & 0x40000000) == 0x40000000;
        }

        public long getParam162() {
            return param162_;
        }

        public boolean hasParam163() {
            return (bitField4_ & 0x80000000) == 0x80000000;
        }

        public String getParam163() {
            Object ref = param163_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param163_ = s;
            }
            return s;
        }

        public ByteString getParam163Bytes() {
            Object ref = param163_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param163_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam164() {
            return (bitField5_ & 0x00000001) == 0x00000001;
        }

        public long getParam164() {
            return param164_;
        }

        public boolean hasParam165() {
            return (bitField5_ & 0x00000002) == 0x00000002;
        }

        public long getParam165() {
            return param165_;
        }

        public boolean hasParam166() {
            return (bitField5_ & 0x00000004) == 0x00000004;
        }

        public long getParam166() {
            return param166_;
        }

        public boolean hasParam167() {
            return (bitField5_ & 0x00000008) == 0x00000008;
        }

        public long getParam167() {
            return param167_;
        }

        public boolean hasParam168() {
            return (bitField5_ & 0x00000010) == 0x00000010;
        }

        public long getParam168() {
            return param168_;
        }

        public boolean hasParam169() {
            return (bitField5_ & 0x00000020) == 0x00000020;
        }

        public long getParam169() {
            return param169_;
        }

        public boolean hasParam170() {
            return (bitField5_ & 0x00000040) == 0x00000040;
        }

        public long getParam170() {
            return param170_;
        }

        public boolean hasParam171() {
            return (bitField5_ & 0x00000080) == 0x00000080;
        }

        public String getParam171() {
            Object ref = param171_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param171_ = s;
            }
            return s;
        }

        public ByteString getParam171Bytes() {
            Object ref = param171_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param171_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam172() {
            return (bitField5_ & 0x00000100) == 0x00000100;
        }

        public long getParam172() {
            return param172_;
        }

        public boolean hasParam173() {
            return (bitField5_ & 0x00000200) == 0x00000200;
        }

        public String getParam173() {
            Object ref = param173_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param173_ = s;
            }
            return s;
        }

        public ByteString getParam173Bytes() {
            Object ref = param173_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param173_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam174() {
            return (bitField5_ & 0x00000400) == 0x00000400;
        }

        public String getParam174() {
            Object ref = param174_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param174_ = s;
            }
            return s;
        }

        public ByteString getParam174Bytes() {
            Object ref = param174_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param174_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam175() {
            return (bitField5_ & 0x00000800) == 0x00000800;
        }

        public String getParam175() {
            Object ref = param175_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param175_ = s;
            }
            return s;
        }

        public ByteString getParam175Bytes() {
            Object ref = param175_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param175_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam176() {
            return (bitField5_ & 0x00001000) == 0x00001000;
        }

        public long getParam176() {
            return param176_;
        }

        public boolean hasParam177() {
            return (bitField5_ & 0x00002000) == 0x00002000;
        }

        public String getParam177() {
            Object ref = param177_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param177_ = s;
            }
            return s;
        }

        public ByteString getParam177Bytes() {
            Object ref = param177_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param177_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam178() {
            return (bitField5_ & 0x00004000) == 0x00004000;
        }

        public long getParam178() {
            return param178_;
        }

        public List<String> getInstalledPackageNameList() {
            return param179_;
        }

        public int getInstalledPackageNameCount() {
            return param179_.size();
        }

        public String getInstalledPackageName(int index) {
            return param179_.get(index);
        }

        public ByteString getInstalledPackageNameBytes(int index) {
            return param179_.getByteString(index);
        }

        public boolean hasGoogleAdvertisingLimitedTrackingEnabled() {
            return (bitField5_ & 0x00008000) == 0x00008000;
        }

        public boolean getGoogleAdvertisingLimitedTrackingEnabled() {
            return param180_;
        }

        public boolean hasParam181() {
            return (bitField5_ & 0x00010000) == 0x00010000;
        }

        public String getParam181() {
            Object ref = param181_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param181_ = s;
            }
            return s;
        }

        public ByteString getParam181Bytes() {
            Object ref = param181_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param181_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam182() {
            return (bitField5_ & 0x00020000) == 0x00020000;
        }

        public long getParam182() {
            return param182_;
        }

        public boolean hasParam183() {
            return (bitField5_ & 0x00040000) == 0x00040000;
        }

        public boolean getParam183() {
            return param183_;
        }

        public boolean hasParam184() {
            return (bitField5_ & 0x00080000) == 0x00080000;
        }

        public String getParam184() {
            Object ref = param184_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param184_ = s;
            }
            return s;
        }

        public ByteString getParam184Bytes() {
            Object ref = param184_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param184_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam185() {
            return (bitField5_ & 0x00100000) == 0x00100000;
        }

        public long getParam185() {
            return param185_;
        }

        public boolean hasParam186() {
            return (bitField5_ & 0x00200000) == 0x00200000;
        }

        public String getParam186() {
            Object ref = param186_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param186_ = s;
            }
            return s;
        }

        public ByteString getParam186Bytes() {
            Object ref = param186_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param186_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam187() {
            return (bitField5_ & 0x00400000) == 0x00400000;
        }

        public long getParam187() {
            return param187_;
        }

        public boolean hasParam188() {
            return (bitField5_ & 0x00800000) == 0x00800000;
        }

        public String getParam188() {
            Object ref = param188_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param188_ = s;
            }
            return s;
        }

        public ByteString getParam188Bytes() {
            Object ref = param188_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param188_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam189() {
            return (bitField5_ & 0x01000000) == 0x01000000;
        }

        public String getParam189() {
            Object ref = param189_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param189_ = s;
            }
            return s;
        }

        public ByteString getParam189Bytes() {
            Object ref = param189_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param189_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam190() {
            return (bitField5_ & 0x02000000) == 0x02000000;
        }

        public long getParam190() {
            return param190_;
        }

        public boolean hasParam191() {
            return (bitField5_ & 0x04000000) == 0x04000000;
        }

        public long getParam191() {
            return param191_;
        }

        public boolean hasParam192() {
            return (bitField5_ & 0x08000000) == 0x08000000;
        }

        public long getParam192() {
            return param192_;
        }

        public boolean hasParam193() {
            return (bitField5_ & 0x10000000) == 0x10000000;
        }

        public String getParam193() {
            Object ref = param193_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param193_ = s;
            }
            return s;
        }

        public ByteString getParam193Bytes() {
            Object ref = param193_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param193_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam194() {
            return (bitField5_ & 0x20000000) == 0x20000000;
        }

        public String getParam194() {
            Object ref = param194_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param194_ = s;
            }
            return s;
        }

        public ByteString getParam194Bytes() {
            Object ref = param194_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param194_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam195() {
            return (bitField5_ & 0x40000000) == 0x40000000;
        }

        public long getParam195() {
            return param195_;
        }

        public boolean hasParam196() {
            return (bitField5_ & 0x80000000) == 0x80000000;
        }

        public long getParam196() {
            return param196_;
        }

        public boolean hasParam197() {
            return (bitField6_ & 0x00000001) == 0x00000001;
        }

        public String getParam197() {
            Object ref = param197_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param197_ = s;
            }
            return s;
        }

        public ByteString getParam197Bytes() {
            Object ref = param197_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param197_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam198() {
            return (bitField6_ & 0x00000002) == 0x00000002;
        }

        public long getParam198() {
            return param198_;
        }

        public boolean hasParam199() {
            return (bitField6_ & 0x00000004) == 0x00000004;
        }

        public String getParam199() {
            Object ref = param199_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param199_ = s;
            }
            return s;
        }

        public ByteString getParam199Bytes() {
            Object ref = param199_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param199_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasParam200() {
            return (bitField6_ & 0x00000008) == 0x00000008;
        }

        public String getParam200() {
            Object ref = param200_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                param200_ = s;
            }
            return s;
        }

        public ByteString getParam200Bytes() {
            Object ref = param200_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                param200_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            param1_ = 0L;
            param2_ = 10L;
            param3_ = 0L;
            param4_ = 2022L;
            param5_ = LazyStringArrayList.EMPTY;
            param6_ = 0L;
            param7_ = 0L;
            param8_ = 0L;
            param9_ = 0L;
            param10_ = "en";
            param11_ = "en-ww";
            param12_ = java.util.Collections.<Integer>emptyList();
            param13_ = 0L;
            param14_ = 0L;
            param15_ = 0L;
            param16_ = "0";
            param17_ = 0L;
            param18_ = 0L;
            param19_ = 0L;
            param20_ = 0L;
            param21_ = 24L;
            param22_ = 0L;
            param23_ = "";
            param24_ = 0L;
            param25_ = "";
            param26_ = "";
            param27_ = 0L;
            param28_ = 0L;
            param29_ = "";
            param30_ = "";
            param31_ = "";
            param32_ = 0L;
            param33_ = "";
            param34_ = 0L;
            param35_ = java.util.Collections.<Integer>emptyList();
            param36_ = 0L;
            param37_ = "";
            param38_ = 0L;
            param39_ = 0L;
            param40_ = 0L;
            param41_ = 0L;
            param42_ = 0L;
            param43_ = 0L;
            param44_ = 1L;
            param45_ = 0L;
            param46_ = 0L;
            param47_ = 0L;
            param48_ = "";
            param49_ = "";
            param50_ = 0L;
            param51_ = -1L;
            param52_ = 0L;
            param53_ = "";
            param54_ = "";
            param55_ = "";
            param56_ = 0L;
            param57_ = "";
            param58_ = "";
            param59_ = 0L;
            param60_ = "";
            param61_ = "";
            param62_ = "";
            param63_ = "";
            param64_ = "";
            param65_ = "";
            param66_ = "";
            param67_ = 0L;
            param68_ = 0L;
            param69_ = "";
            param70_ = 0L;
            param71_ = 0L;
            param72_ = 0L;
            param73_ = 0L;
            param74_ = "";
            param75_ = "";
            param76_ = "";
            param77_ = "";
            param78_ = "";
            param79_ = 0L;
            param80_ = 0L;
            param81_ = 0L;
            param82_ = 0L;
            param83_ = 0L;
            param84_ = 0L;
            param85_ = 0L;
            param86_ = 0L;
            param87_ = "";
            param88_ = 0L;
            param89_ = "";
            param90_ = 0L;
            param91_ = "";
            param92_ = 0L;
            param93_ = 0L;
            param94_ = 0L;
            param95_ = 0L;
            param96_ = 0L;
            param97_ = "";
            param98_ = 0L;
            param99_ = 0L;
            param100_ = "";
            param101_ = "";
            param102_ = "";
            param103_ = 0L;
            param104_ = 0L;
            param105_ = "";
            param106_ = 0L;
            param107_ = "";
            param108_ = 0L;
            param109_ = 0L;
            param110_ = "";
            param111_ = 0L;
            param112_ = "";
            param113_ = "";
            param114_ = 0L;
            param115_ = 0L;
            param116_ = 1L;
            param117_ = "";
            param118_ = 0L;
            param119_ = 0L;
            param120_ = 0L;
            param121_ = 0L;
            param122_ = 0L;
            param123_ = "";
            param124_ = 0L;
            param125_ = 0L;
            param126_ = "";
            param127_ = "";
            param128_ = "";
            param129_ = "";
            param130_ = "";
            param131_ = "";
            param132_ = "";
            param133_ = "";
            param134_ = "";
            param135_ = "";
            param136_ = "";
            param137_ = 0L;
            param138_ = 0L;
            param139_ = 0L;
            param140_ = "";
            param141_ = 0L;
            param142_ = "";
            param143_ = "";
            param144_ = "";
            param145_ = "";
            param146_ = "";
            param147_ = "";
            param148_ = "";
            param149_ = "";
            param150_ = "page_status";
            param151_ = 0L;
            param152_ = "";
            param153_ = "";
            param154_ = "";
            param155_ = "";
            param156_ = "";
            param157_ = "";
            param158_ = "";
            param159_ = 0L;
            param160_ = "";
            param161_ = 0L;
            param162_ = 0L;
            param163_ = "";
            param164_ = 0L;
            param165_ = 0L;
            param166_ = 0L;
            param167_ = 0L;
            param168_ = 0L;
            param169_ = 0L;
            param170_ = 0L;
            param171_ = "";
            param172_ = 0L;
            param173_ = "";
            param174_ = "";
            param175_ = "";
            param176_ = 0L;
            param177_ = "";
            param178_ = 0L;
            param179_ = LazyStringArrayList.EMPTY;
            param180_ = false;
            param181_ = "";
            param182_ = 0L;
            param183_ = false;
            param184_ = "";
            param185_ = 0L;
            param186_ = "";
            param187_ = 0L;
            param188_ = "";
            param189_ = "";
            param190_ = 0L;
            param191_ = 0L;
            param192_ = 0L;
            param193_ = "";
            param194_ = "";
            param195_ = 0L;
            param196_ = 0L;
            param197_ = "";
            param198_ = 0L;
            param199_ = "";
            param200_ = "";
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasAction()) {
                output.writeInt64(1, param1_);
            }
            if (hasParam2()) {
                output.writeInt64(2, param2_);
            }
            if (hasElement()) {
                output.writeInt64(3, param3_);
            }
            if (hasParam4()) {
                output.writeInt64(4, param4_);
            }
            for (int i = 0; i < param5_.size(); i++) {
                output.writeBytes(5, param5_.getByteString(i));
            }
            if (hasTimestamp()) {
                output.writeInt64(6, param6_);
            }
            if (hasLicenseType()) {
                output.writeInt64(7, param7_);
            }
            if (hasProductId()) {
                output.writeInt64(8, param8_);
            }
            if (hasInternalVersion()) {
                output.writeInt64(9, param9_);
            }
            if (hasParam10()) {
                output.writeBytes(10, getParam10Bytes());
            }
            if (hasParam11()) {
                output.writeBytes(11, getParam11Bytes());
            }
            if (getParam12List().size() > 0) {
                output.writeRawVarint32(98);
                output.writeRawVarint32(param12MemoizedSerializedSize);
            }
            for (int i = 0; i < param12_.size(); i++) {
                output.writeInt32NoTag(param12_.get(i));
            }
            if (hasDeviceType()) {
                output.writeInt64(13, param13_);
            }
            if (hasScreenDpi()) {
                output.writeInt64(14, param14_);
            }
            if (hasParam15()) {
                output.writeInt64(15, param15_);
            }
            if (hasParam16()) {
                output.writeBytes(16, getParam16Bytes());
            }
            if (hasParam17()) {
                output.writeInt64(17, param17_);
            }
            if (hasParam18()) {
                output.writeInt64(18, param18_);
            }
            if (hasParam19()) {
                output.writeInt64(19, param19_);
            }
            if (hasParam20()) {
                output.writeInt64(20, param20_);
            }
            if (hasParam21()) {
                output.writeInt64(21, param21_);
            }
            if (hasParam22()) {
                output.writeInt64(22, param22_);
            }
            if (hasPartnerId()) {
                output.writeBytes(23, getPartnerIdBytes());
            }
            if (hasParam24()) {
                output.writeInt64(24, param24_);
            }
            if (hasGoogleAccount()) {
                output.writeBytes(25, getGoogleAccountBytes());
            }
            if (hasAndroidHardwareId()) {
                output.writeBytes(26, getAndroidHardwareIdBytes());
            }
            if (hasParam27()) {
                output.writeInt64(27, param27_);
            }
            if (hasParam28()) {
                output.writeInt64(28, param28_);
            }
            if (hasAmsGuid()) {
                output.writeBytes(29, getAmsGuidBytes());
            }
            if (hasProgramLanguageIsoCode()) {
                output.writeBytes(30, getProgramLanguageIsoCodeBytes());
            }
            if (hasMarketingVersion()) {
                output.writeBytes(31, getMarketingVersionBytes());
            }
            if (hasParam32()) {
                output.writeInt64(32, param32_);
            }
            if (hasOfferwallVersion()) {
                output.writeBytes(33, getOfferwallVersionBytes());
            }
            if (hasParam34()) {
                output.writeInt64(34, param34_);
            }
            if (getParam35List().size() > 0) {
                output.writeRawVarint32(282);
                output.writeRawVarint32(param35MemoizedSerializedSize);
            }
            for (int i = 0; i < param35_.size(); i++) {
                output.writeInt32NoTag(param35_.get(i));
            }
            if (hasParam36()) {
                output.writeInt64(36, param36_);
            }
            if (hasGoogleAdvertisingId()) {
                output.writeBytes(37, getGoogleAdvertisingIdBytes());
            }
            if (hasParam38()) {
                output.writeInt64(38, param38_);
            }
            if (hasParam39()) {
                output.writeInt64(39, param39_);
            }
            if (hasParam40()) {
                output.writeInt64(40, param40_);
            }
            if (hasParam41()) {
                output.writeInt64(41, param41_);
            }
            if (hasParam42()) {
                output.writeInt64(42, param42_);
            }
            if (hasParam43()) {
                output.writeInt64(43, param43_);
            }
            if (hasParam44()) {
                output.writeInt64(44, param44_);
            }
            if (hasParam45()) {
                output.writeInt64(45, param45_);
            }
            if (hasParam46()) {
                output.writeInt64(46, param46_);
            }
            if (hasParam47()) {
                output.writeInt64(47, param47_);
            }
            if (hasMobileCarrier()) {
                output.writeBytes(48, getMobileCarrierBytes());
            }
            if (hasDeviceManufacturer()) {
                output.writeBytes(49, getDeviceManufacturerBytes());
            }
            if (hasParam50()) {
                output.writeInt64(50, param50_);
            }
            if (hasParam51()) {
                output.writeInt64(51, param51_);
            }
            if (hasParam52()) {
                output.writeInt64(52, param52_);
            }
            if (hasDeviceModel()) {
                output.writeBytes(53, getDeviceModelBytes());
            }
            if (hasClientIp()) {
                output.writeBytes(54, getClientIpBytes());
            }
            if (hasApplicationId()) {
                output.writeBytes(55, getApplicationIdBytes());
            }
            if (hasParam56()) {
                output.writeInt64(56, param56_);
            }
            if (hasParam57()) {
                output.writeBytes(57, getParam57Bytes());
            }
            if (hasParam58()) {
                output.writeBytes(58, getParam58Bytes());
            }
            if (hasParam59()) {
                output.writeInt64(59, param59_);
            }
            if (hasParam60()) {
                output.writeBytes(60, getParam60Bytes());
            }
            if (hasParam61()) {
                output.writeBytes(61, getParam61Bytes());
            }
            if (hasParam62()) {
                output.writeBytes(62, getParam62Bytes());
            }
            if (hasParam63()) {
                output.writeBytes(63, getParam63Bytes());
            }
            if (hasParam64()) {
                output.writeBytes(64, getParam64Bytes());
            }
            if (hasParam65()) {
                output.writeBytes(65, getParam65Bytes());
            }
            if (hasParam66()) {
                output.writeBytes(66, getParam66Bytes());
            }
            if (hasParam67()) {
                output.writeInt64(67, param67_);
            }
            if (hasParam68()) {
                output.writeInt64(68, param68_);
            }
            if (hasParam69()) {
                output.writeBytes(69, getParam69Bytes());
            }
            if (hasParam70()) {
                output.writeInt64(70, param70_);
            }
            if (hasParam71()) {
                output.writeInt64(71, param71_);
            }
            if (hasParam72()) {
                output.writeInt64(72, param72_);
            }
            if (hasParam73()) {
                output.writeInt64(73, param73_);
            }
            if (hasParam74()) {
                output.writeBytes(75, getParam74Bytes());
            }
            if (hasParam75()) {
                output.writeBytes(76, getParam75Bytes());
            }
            if (hasParam76()) {
                output.writeBytes(77, getParam76Bytes());
            }
            if (hasParam77()) {
                output.writeBytes(78, getParam77Bytes());
            }
            if (hasParam78()) {
                output.writeBytes(79, getParam78Bytes());
            }
            if (hasParam79()) {
                output.writeInt64(80, param79_);
            }
            if (hasParam80()) {
                output.writeInt64(81, param80_);
            }
            if (hasParam81()) {
                output.writeInt64(82, param81_);
            }
            if (hasParam82()) {
                output.writeInt64(83, param82_);
            }
            if (hasParam83()) {
                output.writeInt64(84, param83_);
            }
            if (hasParam84()) {
                output.writeInt64(85, param84_);
            }
            if (hasParam85()) {
                output.writeInt64(86, param85_);
            }
            if (hasParam86()) {
                output.writeInt64(88, param86_);
            }
            if (hasParam87()) {
                output.writeBytes(89, getParam87Bytes());
            }
            if (hasParam88()) {
                output.writeInt64(90, param88_);
            }
            if (hasParam89()) {
                output.writeBytes(91, getParam89Bytes());
            }
            if (hasParam90()) {
                output.writeInt64(92, param90_);
            }
            if (hasParam91()) {
                output.writeBytes(93, getParam91Bytes());
            }
            if (hasParam92()) {
                output.writeInt64(94, param92_);
            }
            if (hasParam93()) {
                output.writeInt64(95, param93_);
            }
            if (hasParam94()) {
                output.writeInt64(96, param94_);
            }
            if (hasParam95()) {
                output.writeInt64(97, param95_);
            }
            if (hasParam96()) {
                output.writeInt64(98, param96_);
            }
            if (hasParam97()) {
                output.writeBytes(99, getParam97Bytes());
            }
            if (hasParam98()) {
                output.writeInt64(100, param98_);
            }
            if (hasParam99()) {
                output.writeInt64(101, param99_);
            }
            if (hasParam100()) {
                output.writeBytes(102, getParam100Bytes());
            }
            if (hasParam101()) {
                output.writeBytes(103, getParam101Bytes());
            }
            if (hasParam102()) {
                output.writeBytes(104, getParam102Bytes());
            }
            if (hasParam103()) {
                output.writeInt64(106, param103_);
            }
            if (hasParam104()) {
                output.writeInt64(107, param104_);
            }
            if (hasParam105()) {
                output.writeBytes(108, getParam105Bytes());
            }
            if (hasParam106()) {
                output.writeInt64(109, param106_);
            }
            if (hasParam107()) {
                output.writeBytes(110, getParam107Bytes());
            }
            if (hasParam108()) {
                output.writeInt64(111, param108_);
            }
            if (hasParam109()) {
                output.writeInt64(112, param109_);
            }
            if (hasParam110()) {
                output.writeBytes(113, getParam110Bytes());
            }
            if (hasParam111()) {
                output.writeInt64(114, param111_);
            }
            if (hasParam112()) {
                output.writeBytes(115, getParam112Bytes());
            }
            if (hasParam113()) {
                output.writeBytes(116, getParam113Bytes());
            }
            if (hasParam114()) {
                output.writeInt64(117, param114_);
            }
            if (hasParam115()) {
                output.writeInt64(118, param115_);
            }
            if (hasParam116()) {
                output.writeInt64(120, param116_);
            }
            if (hasParam117()) {
                output.writeBytes(125, getParam117Bytes());
            }
            if (hasParam118()) {
                output.writeInt64(126, param118_);
            }
            if (hasParam119()) {
                output.writeInt64(127, param119_);
            }
            if (hasParam120()) {
                output.writeInt64(128, param120_);
            }
            if (hasParam121()) {
                output.writeInt64(129, param121_);
            }
            if (hasParam122()) {
                output.writeInt64(130, param122_);
            }
            if (hasParam123()) {
                output.writeBytes(131, getParam123Bytes());
            }
            if (hasParam124()) {
                output.writeInt64(132, param124_);
            }
            if (hasParam125()) {
                output.writeInt64(133, param125_);
            }
            if (hasParam126()) {
                output.writeBytes(134, getParam126Bytes());
            }
            if (hasParam127()) {
                output.writeBytes(135, getParam127Bytes());
            }
            if (hasParam128()) {
                output.writeBytes(136, getParam128Bytes());
            }
            if (hasParam129()) {
                output.writeBytes(137, getParam129Bytes());
            }
            if (hasParam130()) {
                output.writeBytes(138, getParam130Bytes());
            }
            if (hasParam131()) {
                output.writeBytes(139, getParam131Bytes());
            }
            if (hasParam132()) {
                output.writeBytes(140, getParam132Bytes());
            }
            if (hasParam133()) {
                output.writeBytes(141, getParam133Bytes());
            }
            if (hasParam134()) {
                output.writeBytes(142, getParam134Bytes());
            }
            if (hasParam135()) {
                output.writeBytes(143, getParam135Bytes());
            }
            if (hasParam136()) {
                output.writeBytes(144, getParam136Bytes());
            }
            if (hasParam137()) {
                output.writeInt64(146, param137_);
            }
            if (hasParam138()) {
                output.writeInt64(159, param138_);
            }
            if (hasParam139()) {
                output.writeInt64(161, param139_);
            }
            if (hasParam140()) {
                output.writeBytes(163, getParam140Bytes());
            }
            if (hasParam141()) {
                output.writeInt64(169, param141_);
            }
            if (hasParam142()) {
                output.writeBytes(170, getParam142Bytes());
            }
            if (hasParam143()) {
                output.writeBytes(171, getParam143Bytes());
            }
            if (hasParam144()) {
                output.writeBytes(172, getParam144Bytes());
            }
            if (hasParam145()) {
                output.writeBytes(173, getParam145Bytes());
            }
            if (hasParam146()) {
                output.writeBytes(174, getParam146Bytes());
            }
            if (hasParam147()) {
                output.writeBytes(175, getParam147Bytes());
            }
            if (hasParam148()) {
                output.writeBytes(176, getParam148Bytes());
            }
            if (hasParam149()) {
                output.writeBytes(177, getParam149Bytes());
            }
            if (hasParam150()) {
                output.writeBytes(187, getParam150Bytes());
            }
            if (hasParam151()) {
                output.writeInt64(202, param151_);
            }
            if (hasParam152()) {
                output.writeBytes(203, getParam152Bytes());
            }
            if (hasParam153()) {
                output.writeBytes(204, getParam153Bytes());
            }
            if (hasParam154()) {
                output.writeBytes(205, getParam154Bytes());
            }
            if (hasParam155()) {
                output.writeBytes(206, getParam155Bytes());
            }
            if (hasParam156()) {
                output.writeBytes(207, getParam156Bytes());
            }
            if (hasParam157()) {
                output.writeBytes(208, getParam157Bytes());
            }
            if (hasParam158()) {
                output.writeBytes(211, getParam158Bytes());
            }
            if (hasParam159()) {
                output.writeInt64(232, param159_);
            }
            if (hasParam160()) {
                output.writeBytes(233, getParam160Bytes());
            }
            if (hasParam161()) {
                output.writeInt64(237, param161_);
            }
            if (hasParam162()) {
                output.writeInt64(238, param162_);
            }
            if (hasParam163()) {
                output.writeBytes(240, getParam163Bytes());
            }
            if (hasParam164()) {
                output.writeInt64(281, param164_);
            }
            if (hasParam165()) {
                output.writeInt64(282, param165_);
            }
            if (hasParam166()) {
                output.writeInt64(284, param166_);
            }
            if (hasParam167()) {
                output.writeInt64(286, param167_);
            }
            if (hasParam168()) {
                output.writeInt64(287, param168_);
            }
            if (hasParam169()) {
                output.writeInt64(289, param169_);
            }
            if (hasParam170()) {
                output.writeInt64(290, param170_);
            }
            if (hasParam171()) {
                output.writeBytes(293, getParam171Bytes());
            }
            if (hasParam172()) {
                output.writeInt64(294, param172_);
            }
            if (hasParam173()) {
                output.writeBytes(295, getParam173Bytes());
            }
            if (hasParam174()) {
                output.writeBytes(296, getParam174Bytes());
            }
            if (hasParam175()) {
                output.writeBytes(297, getParam175Bytes());
            }
            if (hasParam176()) {
                output.writeInt64(298, param176_);
            }
            if (hasParam177()) {
                output.writeBytes(299, getParam177Bytes());
            }
            if (hasParam178()) {
                output.writeInt64(300, param178_);
            }
            for (int i = 0; i < param179_.size(); i++) {
                output.writeBytes(301, param179_.getByteString(i));
            }
            if (hasGoogleAdvertisingLimitedTrackingEnabled()) {
                output.writeBool(302, param180_);
            }
            if (hasParam181()) {
                output.writeBytes(303, getParam181Bytes());
            }
            if (hasParam182()) {
                output.writeInt64(306, param182_);
            }
            if (hasParam183()) {
                output.writeBool(307, param183_);
            }
            if (hasParam184()) {
                output.writeBytes(308, getParam184Bytes());
            }
            if (hasParam185()) {
                output.writeInt64(312, param185_);
            }
            if (hasParam186()) {
                output.writeBytes(313, getParam186Bytes());
            }
            if (hasParam187()) {
                output.writeInt64(314, param187_);
            }
            if (hasParam188()) {
                output.writeBytes(315, getParam188Bytes());
            }
            if (hasParam189()) {
                output.writeBytes(316, getParam189Bytes());
            }
            if (hasParam190()) {
                output.writeInt64(317, param190_);
            }
            if (hasParam191()) {
                output.writeInt64(318, param191_);
            }
            if (hasParam192()) {
                output.writeInt64(320, param192_);
            }
            if (hasParam193()) {
                output.writeBytes(322, getParam193Bytes());
            }
            if (hasParam194()) {
                output.writeBytes(323, getParam194Bytes());
            }
            if (hasParam195()) {
                output.writeInt64(324, param195_);
            }
            if (hasParam196()) {
                output.writeInt64(325, param196_);
            }
            if (hasParam197()) {
                output.writeBytes(326, getParam197Bytes());
            }
            if (hasParam198()) {
                output.writeInt64(327, param198_);
            }
            if (hasParam199()) {
                output.writeBytes(328, getParam199Bytes());
            }
            if (hasParam200()) {
                output.writeBytes(329, getParam200Bytes());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasAction()) {
                size += CodedOutputStream.computeInt64Size(1, param1_);
            }
            if (hasParam2()) {
                size += CodedOutputStream.computeInt64Size(2, param2_);
            }
            if (hasElement()) {
                size += CodedOutputStream.computeInt64Size(3, param3_);
            }
            if (hasParam4()) {
                size += CodedOutputStream.computeInt64Size(4, param4_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < param5_.size(); i++) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(param5_.getByteString(i));
                }
                size += dataSize + 1 * param5_.size();
            }
            if (hasTimestamp()) {
                size += CodedOutputStream.computeInt64Size(6, param6_);
            }
            if (hasLicenseType()) {
                size += CodedOutputStream.computeInt64Size(7, param7_);
            }
            if (hasProductId()) {
                size += CodedOutputStream.computeInt64Size(8, param8_);
            }
            if (hasInternalVersion()) {
                size += CodedOutputStream.computeInt64Size(9, param9_);
            }
            if (hasParam10()) {
                size += CodedOutputStream.computeBytesSize(10, getParam10Bytes());
            }
            if (hasParam11()) {
                size += CodedOutputStream.computeBytesSize(11, getParam11Bytes());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < param12_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(param12_.get(i));
                }
                size += dataSize;
                if (!param12_.isEmpty()) {
                    size += 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                param12MemoizedSerializedSize = dataSize;
            }
            if (hasDeviceType()) {
                size += CodedOutputStream.computeInt64Size(13, param13_);
            }
            if (hasScreenDpi()) {
                size += CodedOutputStream.computeInt64Size(14, param14_);
            }
            if (hasParam15()) {
                size += CodedOutputStream.computeInt64Size(15, param15_);
            }
            if (hasParam16()) {
                size += CodedOutputStream.computeBytesSize(16, getParam16Bytes());
            }
            if (hasParam17()) {
                size += CodedOutputStream.computeInt64Size(17, param17_);
            }
            if (hasParam18()) {
                size += CodedOutputStream.computeInt64Size(18, param18_);
            }
            if (hasParam19()) {
                size += CodedOutputStream.computeInt64Size(19, param19_);
            }
            if (hasParam20()) {
                size += CodedOutputStream.computeInt64Size(20, param20_);
            }
            if (hasParam21()) {
                size += CodedOutputStream.computeInt64Size(21, param21_);
            }
            if (hasParam22()) {
                size += CodedOutputStream.computeInt64Size(22, param22_);
            }
            if (hasPartnerId()) {
                size += CodedOutputStream.computeBytesSize(23, getPartnerIdBytes());
            }
            if (hasParam24()) {
                size += CodedOutputStream.computeInt64Size(24, param24_);
            }
            if (hasGoogleAccount()) {
                size += CodedOutputStream.computeBytesSize(25, getGoogleAccountBytes());
            }
            if (hasAndroidHardwareId()) {
                size += CodedOutputStream.computeBytesSize(26, getAndroidHardwareIdBytes());
            }
            if (hasParam27()) {
                size += CodedOutputStream.computeInt64Size(27, param27_);
            }
            if (hasParam28()) {
                size += CodedOutputStream.computeInt64Size(28, param28_);
            }
            if (hasAmsGuid()) {
                size += CodedOutputStream.computeBytesSize(29, getAmsGuidBytes());
            }
            if (hasProgramLanguageIsoCode()) {
                size += CodedOutputStream.computeBytesSize(30, getProgramLanguageIsoCodeBytes());
            }
            if (hasMarketingVersion()) {
                size += CodedOutputStream.computeBytesSize(31, getMarketingVersionBytes());
            }
            if (hasParam32()) {
                size += CodedOutputStream.computeInt64Size(32, param32_);
            }
            if (hasOfferwallVersion()) {
                size += CodedOutputStream.computeBytesSize(33, getOfferwallVersionBytes());
            }
            if (hasParam34()) {
                size += CodedOutputStream.computeInt64Size(34, param34_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < param35_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(param35_.get(i));
                }
                size += dataSize;
                if (!param35_.isEmpty()) {
                    size += 2 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                param35MemoizedSerializedSize = dataSize;
            }
            if (hasParam36()) {
                size += CodedOutputStream.computeInt64Size(36, param36_);
            }
            if (hasGoogleAdvertisingId()) {
                size += CodedOutputStream.computeBytesSize(37, getGoogleAdvertisingIdBytes());
            }
            if (hasParam38()) {
                size += CodedOutputStream.computeInt64Size(38, param38_);
            }
            if (hasParam39()) {
                size += CodedOutputStream.computeInt64Size(39, param39_);
            }
            if (hasParam40()) {
                size += CodedOutputStream.computeInt64Size(40, param40_);
            }
            if (hasParam41()) {
                size += CodedOutputStream.computeInt64Size(41, param41_);
            }
            if (hasParam42()) {
                size += CodedOutputStream.computeInt64Size(42, param42_);
            }
            if (hasParam43()) {
                size += CodedOutputStream.computeInt64Size(43, param43_);
            }
            if (hasParam44()) {
                size += CodedOutputStream.computeInt64Size(44, param44_);
            }
            if (hasParam45()) {
                size += CodedOutputStream.computeInt64Size(45, param45_);
            }
            if (hasParam46()) {
                size += CodedOutputStream.computeInt64Size(46, param46_);
            }
            if (hasParam47()) {
                size += CodedOutputStream.computeInt64Size(47, param47_);
            }
            if (hasMobileCarrier()) {
                size += CodedOutputStream.computeBytesSize(48, getMobileCarrierBytes());
            }
            if (hasDeviceManufacturer()) {
                size += CodedOutputStream.computeBytesSize(49, getDeviceManufacturerBytes());
            }
            if (hasParam50()) {
                size += CodedOutputStream.computeInt64Size(50, param50_);
            }
            if (hasParam51()) {
                size += CodedOutputStream.computeInt64Size(51, param51_);
            }
            if (hasParam52()) {
                size += CodedOutputStream.computeInt64Size(52, param52_);
            }
            if (hasDeviceModel()) {
                size += CodedOutputStream.computeBytesSize(53, getDeviceModelBytes());
            }
            if (hasClientIp()) {
                size += CodedOutputStream.computeBytesSize(54, getClientIpBytes());
            }
            if (hasApplicationId()) {
                size += CodedOutputStream.computeBytesSize(55, getApplicationIdBytes());
            }
            if (hasParam56()) {
                size += CodedOutputStream.computeInt64Size(56, param56_);
            }
            if (hasParam57()) {
                size += CodedOutputStream.computeBytesSize(57, getParam57Bytes());
            }
            if (hasParam58()) {
                size += CodedOutputStream.computeBytesSize(58, getParam58Bytes());
            }
            if (hasParam59()) {
                size += CodedOutputStream.computeInt64Size(59, param59_);
            }
            if (hasParam60()) {
                size += CodedOutputStream.computeBytesSize(60, getParam60Bytes());
            }
            if (hasParam61()) {
                size += CodedOutputStream.computeBytesSize(61, getParam61Bytes());
            }
            if (hasParam62()) {
                size += CodedOutputStream.computeBytesSize(62, getParam62Bytes());
            }
            if (hasParam63()) {
                size += CodedOutputStream.computeBytesSize(63, getParam63Bytes());
            }
            if (hasParam64()) {
                size += CodedOutputStream.computeBytesSize(64, getParam64Bytes());
            }
            if (hasParam65()) {
                size += CodedOutputStream.computeBytesSize(65, getParam65Bytes());
            }
            if (hasParam66()) {
                size += CodedOutputStream.computeBytesSize(66, getParam66Bytes());
            }
            if (hasParam67()) {
                size += CodedOutputStream.computeInt64Size(67, param67_);
            }
            if (hasParam68()) {
                size += CodedOutputStream.computeInt64Size(68, param68_);
            }
            if (hasParam69()) {
                size += CodedOutputStream.computeBytesSize(69, getParam69Bytes());
            }
            if (hasParam70()) {
                size += CodedOutputStream.computeInt64Size(70, param70_);
            }
            if (hasParam71()) {
                size += CodedOutputStream.computeInt64Size(71, param71_);
            }
            if (hasParam72()) {
                size += CodedOutputStream.computeInt64Size(72, param72_);
            }
            if (hasParam73()) {
                size += CodedOutputStream.computeInt64Size(73, param73_);
            }
            if (hasParam74()) {
                size += CodedOutputStream.computeBytesSize(75, getParam74Bytes());
            }
            if (hasParam75()) {
                size += CodedOutputStream.computeBytesSize(76, getParam75Bytes());
            }
            if (hasParam76()) {
                size += CodedOutputStream.computeBytesSize(77, getParam76Bytes());
            }
            if (hasParam77()) {
                size += CodedOutputStream.computeBytesSize(78, getParam77Bytes());
            }
            if (hasParam78()) {
                size += CodedOutputStream.computeBytesSize(79, getParam78Bytes());
            }
            if (hasParam79()) {
                size += CodedOutputStream.computeInt64Size(80, param79_);
            }
            if (hasParam80()) {
                size += CodedOutputStream.computeInt64Size(81, param80_);
            }
            if (hasParam81()) {
                size += CodedOutputStream.computeInt64Size(82, param81_);
            }
            if (hasParam82()) {
                size += CodedOutputStream.computeInt64Size(83, param82_);
            }
            if (hasParam83()) {
                size += CodedOutputStream.computeInt64Size(84, param83_);
            }
            if (hasParam84()) {
                size += CodedOutputStream.computeInt64Size(85, param84_);
            }
            if (hasParam85()) {
                size += CodedOutputStream.computeInt64Size(86, param85_);
            }
            if (hasParam86()) {
                size += CodedOutputStream.computeInt64Size(88, param86_);
            }
            if (hasParam87()) {
                size += CodedOutputStream.computeBytesSize(89, getParam87Bytes());
            }
            if (hasParam88()) {
                size += CodedOutputStream.computeInt64Size(90, param88_);
            }
            if (hasParam89()) {
                size += CodedOutputStream.computeBytesSize(91, getParam89Bytes());
            }
            if (hasParam90()) {
                size += CodedOutputStream.computeInt64Size(92, param90_);
            }
            if (hasParam91()) {
                size += CodedOutputStream.computeBytesSize(93, getParam91Bytes());
            }
            if (hasParam92()) {
                size += CodedOutputStream.computeInt64Size(94, param92_);
            }
            if (hasParam93()) {
                size += CodedOutputStream.computeInt64Size(95, param93_);
            }
            if (hasParam94()) {
                size += CodedOutputStream.computeInt64Size(96, param94_);
            }
            if (hasParam95()) {
                size += CodedOutputStream.computeInt64Size(97, param95_);
            }
            if (hasParam96()) {
                size += CodedOutputStream.computeInt64Size(98, param96_);
            }
            if (hasParam97()) {
                size += CodedOutputStream.computeBytesSize(99, getParam97Bytes());
            }
            if (hasParam98()) {
                size += CodedOutputStream.computeInt64Size(100, param98_);
            }
            if (hasParam99()) {
                size += CodedOutputStream.computeInt64Size(101, param99_);
            }
            if (hasParam100()) {
                size += CodedOutputStream.computeBytesSize(102, getParam100Bytes());
            }
            if (hasParam101()) {
                size += CodedOutputStream.computeBytesSize(103, getParam101Bytes());
            }
            if (hasParam102()) {
                size += CodedOutputStream.computeBytesSize(104, getParam102Bytes());
            }
            if (hasParam103()) {
                size += CodedOutputStream.computeInt64Size(106, param103_);
            }
            if (hasParam104()) {
                size += CodedOutputStream.computeInt64Size(107, param104_);
            }
            if (hasParam105()) {
                size += CodedOutputStream.computeBytesSize(108, getParam105Bytes());
            }
            if (hasParam106()) {
                size += CodedOutputStream.computeInt64Size(109, param106_);
            }
            if (hasParam107()) {
                size += CodedOutputStream.computeBytesSize(110, getParam107Bytes());
            }
            if (hasParam108()) {
                size += CodedOutputStream.computeInt64Size(111, param108_);
            }
            if (hasParam109()) {
                size += CodedOutputStream.computeInt64Size(112, param109_);
            }
            if (hasParam110()) {
                size += CodedOutputStream.computeBytesSize(113, getParam110Bytes());
            }
            if (hasParam111()) {
                size += CodedOutputStream.computeInt64Size(114, param111_);
            }
            if (hasParam112()) {
                size += CodedOutputStream.computeBytesSize(115, getParam112Bytes());
            }
            if (hasParam113()) {
                size += CodedOutputStream.computeBytesSize(116, getParam113Bytes());
            }
            if (hasParam114()) {
                size += CodedOutputStream.computeInt64Size(117, param114_);
            }
            if (hasParam115()) {
                size += CodedOutputStream.computeInt64Size(118, param115_);
            }
            if (hasParam116()) {
                size += CodedOutputStream.computeInt64Size(120, param116_);
            }
            if (hasParam117()) {
                size += CodedOutputStream.computeBytesSize(125, getParam117Bytes());
            }
            if (hasParam118()) {
                size += CodedOutputStream.computeInt64Size(126, param118_);
            }
            if (hasParam119()) {
                size += CodedOutputStream.computeInt64Size(127, param119_);
            }
            if (hasParam120()) {
                size += CodedOutputStream.computeInt64Size(128, param120_);
            }
            if (hasParam121()) {
                size += CodedOutputStream.computeInt64Size(129, param121_);
            }
            if (hasParam122()) {
                size += CodedOutputStream.computeInt64Size(130, param122_);
            }
            if (hasParam123()) {
                size += CodedOutputStream.computeBytesSize(131, getParam123Bytes());
            }
            if (hasParam124()) {
                size += CodedOutputStream.computeInt64Size(132, param124_);
            }
            if (hasParam125()) {
                size += CodedOutputStream.computeInt64Size(133, param125_);
            }
            if (hasParam126()) {
                size += CodedOutputStream.computeBytesSize(134, getParam126Bytes());
            }
            if (hasParam127()) {
                size += CodedOutputStream.computeBytesSize(135, getParam127Bytes());
            }
            if (hasParam128()) {
                size += CodedOutputStream.computeBytesSize(136, getParam128Bytes());
            }
            if (hasParam129()) {
                size += CodedOutputStream.computeBytesSize(137, getParam129Bytes());
            }
            if (hasParam130()) {
                size += CodedOutputStream.computeBytesSize(138, getParam130Bytes());
            }
            if (hasParam131()) {
                size += CodedOutputStream.computeBytesSize(139, getParam131Bytes());
            }
            if (hasParam132()) {
                size += CodedOutputStream.computeBytesSize(140, getParam132Bytes());
            }
            if (hasParam133()) {
                size += CodedOutputStream.computeBytesSize(141, getParam133Bytes());
            }
            if (hasParam134()) {
                size += CodedOutputStream.computeBytesSize(142, getParam134Bytes());
            }
            if (hasParam135()) {
                size += CodedOutputStream.computeBytesSize(143, getParam135Bytes());
            }
            if (hasParam136()) {
                size += CodedOutputStream.computeBytesSize(144, getParam136Bytes());
            }
            if (hasParam137()) {
                size += CodedOutputStream.computeInt64Size(146, param137_);
            }
            if (hasParam138()) {
                size += CodedOutputStream.computeInt64Size(159, param138_);
            }
            if (hasParam139()) {
                size += CodedOutputStream.computeInt64Size(161, param139_);
            }
            if (hasParam140()) {
                size += CodedOutputStream.computeBytesSize(163, getParam140Bytes());
            }
            if (hasParam141()) {
                size += CodedOutputStream.computeInt64Size(169, param141_);
            }
            if (hasParam142()) {
                size += CodedOutputStream.computeBytesSize(170, getParam142Bytes());
            }
            if (hasParam143()) {
                size += CodedOutputStream.computeBytesSize(171, getParam143Bytes());
            }
            if (hasParam144()) {
                size += CodedOutputStream.computeBytesSize(172, getParam144Bytes());
            }
            if (hasParam145()) {
                size += CodedOutputStream.computeBytesSize(173, getParam145Bytes());
            }
            if (hasParam146()) {
                size += CodedOutputStream.computeBytesSize(174, getParam146Bytes());
            }
            if (hasParam147()) {
                size += CodedOutputStream.computeBytesSize(175, getParam147Bytes());
            }
            if (hasParam148()) {
                size += CodedOutputStream.computeBytesSize(176, getParam148Bytes());
            }
            if (hasParam149()) {
                size += CodedOutputStream.computeBytesSize(177, getParam149Bytes());
            }
            if (hasParam150()) {
                size += CodedOutputStream.computeBytesSize(187, getParam150Bytes());
            }
            if (hasParam151()) {
                size += CodedOutputStream.computeInt64Size(202, param151_);
            }
            if (hasParam152()) {
                size += CodedOutputStream.computeBytesSize(203, getParam152Bytes());
            }
            if (hasParam153()) {
                size += CodedOutputStream.computeBytesSize(204, getParam153Bytes());
            }
            if (hasParam154()) {
                size += CodedOutputStream.computeBytesSize(205, getParam154Bytes());
            }
            if (hasParam155()) {
                size += CodedOutputStream.computeBytesSize(206, getParam155Bytes());
            }
            if (hasParam156()) {
                size += CodedOutputStream.computeBytesSize(207, getParam156Bytes());
            }
            if (hasParam157()) {
                size += CodedOutputStream.computeBytesSize(208, getParam157Bytes());
            }
            if (hasParam158()) {
                size += CodedOutputStream.computeBytesSize(211, getParam158Bytes());
            }
            if (hasParam159()) {
                size += CodedOutputStream.computeInt64Size(232, param159_);
            }
            if (hasParam160()) {
                size += CodedOutputStream.computeBytesSize(233, getParam160Bytes());
            }
            if (hasParam161()) {
                size += CodedOutputStream.computeInt64Size(237, param161_);
            }
            if (hasParam162()) {
                size += CodedOutputStream.computeInt64Size(238, param162_);
            }
            if (hasParam163()) {
                size += CodedOutputStream.computeBytesSize(240, getParam163Bytes());
            }
            if (hasParam164()) {
                size += CodedOutputStream.computeInt64Size(281, param164_);
            }
            if (hasParam165()) {
                size += CodedOutputStream.computeInt64Size(282, param165_);
            }
            if (hasParam166()) {
                size += CodedOutputStream.computeInt64Size(284, param166_);
            }
            if (hasParam167()) {
                size += CodedOutputStream.computeInt64Size(286, param167_);
            }
            if (hasParam168()) {
                size += CodedOutputStream.computeInt64Size(287, param168_);
            }
            if (hasParam169()) {
                size += CodedOutputStream.computeInt64Size(289, param169_);
            }
            if (hasParam170()) {
                size += CodedOutputStream.computeInt64Size(290, param170_);
            }
            if (hasParam171()) {
                size += CodedOutputStream.computeBytesSize(293, getParam171Bytes());
            }
            if (hasParam172()) {
                size += CodedOutputStream.computeInt64Size(294, param172_);
            }
            if (hasParam173()) {
                size += CodedOutputStream.computeBytesSize(295, getParam173Bytes());
            }
            if (hasParam174()) {
                size += CodedOutputStream.computeBytesSize(296, getParam174Bytes());
            }
            if (hasParam175()) {
                size += CodedOutputStream.computeBytesSize(297, getParam175Bytes());
            }
            if (hasParam176()) {
                size += CodedOutputStream.computeInt64Size(298, param176_);
            }
            if (hasParam177()) {
                size += CodedOutputStream.computeBytesSize(299, getParam177Bytes());
            }
            if (hasParam178()) {
                size += CodedOutputStream.computeInt64Size(300, param178_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < param179_.size(); i++) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(param179_.getByteString(i));
                }
                size += dataSize + 2 * param179_.size();
            }
            if (hasGoogleAdvertisingLimitedTrackingEnabled()) {
                size += CodedOutputStream.computeBoolSize(302, param180_);
            }
            if (hasParam181()) {
                size += CodedOutputStream.computeBytesSize(303, getParam181Bytes());
            }
            if (hasParam182()) {
                size += CodedOutputStream.computeInt64Size(306, param182_);
            }
            if (hasParam183()) {
                size += CodedOutputStream.computeBoolSize(307, param183_);
            }
            if (hasParam184()) {
                size += CodedOutputStream.computeBytesSize(308, getParam184Bytes());
            }
            if (hasParam185()) {
                size += CodedOutputStream.computeInt64Size(312, param185_);
            }
            if (hasParam186()) {
                size += CodedOutputStream.computeBytesSize(313, getParam186Bytes());
            }
            if (hasParam187()) {
                size += CodedOutputStream.computeInt64Size(314, param187_);
            }
            if (hasParam188()) {
                size += CodedOutputStream.computeBytesSize(315, getParam188Bytes());
            }
            if (hasParam189()) {
                size += CodedOutputStream.computeBytesSize(316, getParam189Bytes());
            }
            if (hasParam190()) {
                size += CodedOutputStream.computeInt64Size(317, param190_);
            }
            if (hasParam191()) {
                size += CodedOutputStream.computeInt64Size(318, param191_);
            }
            if (hasParam192()) {
                size += CodedOutputStream.computeInt64Size(320, param192_);
            }
            if (hasParam193()) {
                size += CodedOutputStream.computeBytesSize(322, getParam193Bytes());
            }
            if (hasParam194()) {
                size += CodedOutputStream.computeBytesSize(323, getParam194Bytes());
            }
            if (hasParam195()) {
                size += CodedOutputStream.computeInt64Size(324, param195_);
            }
            if (hasParam196()) {
                size += CodedOutputStream.computeInt64Size(325, param196_);
            }
            if (hasParam197()) {
                size += CodedOutputStream.computeBytesSize(326, getParam197Bytes());
            }
            if (hasParam198()) {
                size += CodedOutputStream.computeInt64Size(327, param198_);
            }
            if (hasParam199()) {
                size += CodedOutputStream.computeBytesSize(328, getParam199Bytes());
            }
            if (hasParam200()) {
                size += CodedOutputStream.computeBytesSize(329, getParam200Bytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ClientParameters prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builds ClientParameters; its presence bits are one a field in field-number order, lists included.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ClientParameters, Builder>
                implements ClientParametersOrBuilder {

            private int bitField0_;
            private int bitField1_;
            private int bitField2_;
            private int bitField3_;
            private int bitField4_;
            private int bitField5_;
            private int bitField6_;
            private long param1_ = 0L;
            private long param2_ = 10L;
            private long param3_ = 0L;
            private long param4_ = 2022L;
            private LazyStringList param5_ = LazyStringArrayList.EMPTY;
            private long param6_ = 0L;
            private long param7_ = 0L;
            private long param8_ = 0L;
            private long param9_ = 0L;
            private Object param10_ = "en";
            private Object param11_ = "en-ww";
            private List<Integer> param12_ = java.util.Collections.<Integer>emptyList();
            private long param13_ = 0L;
            private long param14_ = 0L;
            private long param15_ = 0L;
            private Object param16_ = "0";
            private long param17_ = 0L;
            private long param18_ = 0L;
            private long param19_ = 0L;
            private long param20_ = 0L;
            private long param21_ = 24L;
            private long param22_ = 0L;
            private Object param23_ = "";
            private long param24_ = 0L;
            private Object param25_ = "";
            private Object param26_ = "";
            private long param27_ = 0L;
            private long param28_ = 0L;
            private Object param29_ = "";
            private Object param30_ = "";
            private Object param31_ = "";
            private long param32_ = 0L;
            private Object param33_ = "";
            private long param34_ = 0L;
            private List<Integer> param35_ = java.util.Collections.<Integer>emptyList();
            private long param36_ = 0L;
            private Object param37_ = "";
            private long param38_ = 0L;
            private long param39_ = 0L;
            private long param40_ = 0L;
            private long param41_ = 0L;
            private long param42_ = 0L;
            private long param43_ = 0L;
            private long param44_ = 1L;
            private long param45_ = 0L;
            private long param46_ = 0L;
            private long param47_ = 0L;
            private Object param48_ = "";
            private Object param49_ = "";
            private long param50_ = 0L;
            private long param51_ = -1L;
            private long param52_ = 0L;
            private Object param53_ = "";
            private Object param54_ = "";
            private Object param55_ = "";
            private long param56_ = 0L;
            private Object param57_ = "";
            private Object param58_ = "";
            private long param59_ = 0L;
            private Object param60_ = "";
            private Object param61_ = "";
            private Object param62_ = "";
            private Object param63_ = "";
            private Object param64_ = "";
            private Object param65_ = "";
            private Object param66_ = "";
            private long param67_ = 0L;
            private long param68_ = 0L;
            private Object param69_ = "";
            private long param70_ = 0L;
            private long param71_ = 0L;
            private long param72_ = 0L;
            private long param73_ = 0L;
            private Object param74_ = "";
            private Object param75_ = "";
            private Object param76_ = "";
            private Object param77_ = "";
            private Object param78_ = "";
            private long param79_ = 0L;
            private long param80_ = 0L;
            private long param81_ = 0L;
            private long param82_ = 0L;
            private long param83_ = 0L;
            private long param84_ = 0L;
            private long param85_ = 0L;
            private long param86_ = 0L;
            private Object param87_ = "";
            private long param88_ = 0L;
            private Object param89_ = "";
            private long param90_ = 0L;
            private Object param91_ = "";
            private long param92_ = 0L;
            private long param93_ = 0L;
            private long param94_ = 0L;
            private long param95_ = 0L;
            private long param96_ = 0L;
            private Object param97_ = "";
            private long param98_ = 0L;
            private long param99_ = 0L;
            private Object param100_ = "";
            private Object param101_ = "";
            private Object param102_ = "";
            private long param103_ = 0L;
            private long param104_ = 0L;
            private Object param105_ = "";
            private long param106_ = 0L;
            private Object param107_ = "";
            private long param108_ = 0L;
            private long param109_ = 0L;
            private Object param110_ = "";
            private long param111_ = 0L;
            private Object param112_ = "";
            private Object param113_ = "";
            private long param114_ = 0L;
            private long param115_ = 0L;
            private long param116_ = 1L;
            private Object param117_ = "";
            private long param118_ = 0L;
            private long param119_ = 0L;
            private long param120_ = 0L;
            private long param121_ = 0L;
            private long param122_ = 0L;
            private Object param123_ = "";
            private long param124_ = 0L;
            private long param125_ = 0L;
            private Object param126_ = "";
            private Object param127_ = "";
            private Object param128_ = "";
            private Object param129_ = "";
            private Object param130_ = "";
            private Object param131_ = "";
            private Object param132_ = "";
            private Object param133_ = "";
            private Object param134_ = "";
            private Object param135_ = "";
            private Object param136_ = "";
            private long param137_ = 0L;
            private long param138_ = 0L;
            private long param139_ = 0L;
            private Object param140_ = "";
            private long param141_ = 0L;
            private Object param142_ = "";
            private Object param143_ = "";
            private Object param144_ = "";
            private Object param145_ = "";
            private Object param146_ = "";
            private Object param147_ = "";
            private Object param148_ = "";
            private Object param149_ = "";
            private Object param150_ = "page_status";
            private long param151_ = 0L;
            private Object param152_ = "";
            private Object param153_ = "";
            private Object param154_ = "";
            private Object param155_ = "";
            private Object param156_ = "";
            private Object param157_ = "";
            private Object param158_ = "";
            private long param159_ = 0L;
            private Object param160_ = "";
            private long param161_ = 0L;
            private long param162_ = 0L;
            private Object param163_ = "";
            private long param164_ = 0L;
            private long param165_ = 0L;
            private long param166_ = 0L;
            private long param167_ = 0L;
            private long param168_ = 0L;
            private long param169_ = 0L;
            private long param170_ = 0L;
            private Object param171_ = "";
            private long param172_ = 0L;
            private Object param173_ = "";
            private Object param174_ = "";
            private Object param175_ = "";
            private long param176_ = 0L;
            private Object param177_ = "";
            private long param178_ = 0L;
            private LazyStringList param179_ = LazyStringArrayList.EMPTY;
            private boolean param180_ = false;
            private Object param181_ = "";
            private long param182_ = 0L;
            private boolean param183_ = false;
            private Object param184_ = "";
            private long param185_ = 0L;
            private Object param186_ = "";
            private long param187_ = 0L;
            private Object param188_ = "";
            private Object param189_ = "";
            private long param190_ = 0L;
            private long param191_ = 0L;
            private long param192_ = 0L;
            private Object param193_ = "";
            private Object param194_ = "";
            private long param195_ = 0L;
            private long param196_ = 0L;
            private Object param197_ = "";
            private long param198_ = 0L;
            private Object param199_ = "";
            private Object param200_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                param1_ = 0L;
                param2_ = 10L;
                param3_ = 0L;
                param4_ = 2022L;
                param5_ = LazyStringArrayList.EMPTY;
                param6_ = 0L;
                param7_ = 0L;
                param8_ = 0L;
                param9_ = 0L;
                param10_ = "en";
                param11_ = "en-ww";
                param12_ = java.util.Collections.<Integer>emptyList();
                param13_ = 0L;
                param14_ = 0L;
                param15_ = 0L;
                param16_ = "0";
                param17_ = 0L;
                param18_ = 0L;
                param19_ = 0L;
                param20_ = 0L;
                param21_ = 24L;
                param22_ = 0L;
                param23_ = "";
                param24_ = 0L;
                param25_ = "";
                param26_ = "";
                param27_ = 0L;
                param28_ = 0L;
                param29_ = "";
                param30_ = "";
                param31_ = "";
                param32_ = 0L;
                param33_ = "";
                param34_ = 0L;
                param35_ = java.util.Collections.<Integer>emptyList();
                param36_ = 0L;
                param37_ = "";
                param38_ = 0L;
                param39_ = 0L;
                param40_ = 0L;
                param41_ = 0L;
                param42_ = 0L;
                param43_ = 0L;
                param44_ = 1L;
                param45_ = 0L;
                param46_ = 0L;
                param47_ = 0L;
                param48_ = "";
                param49_ = "";
                param50_ = 0L;
                param51_ = -1L;
                param52_ = 0L;
                param53_ = "";
                param54_ = "";
                param55_ = "";
                param56_ = 0L;
                param57_ = "";
                param58_ = "";
                param59_ = 0L;
                param60_ = "";
                param61_ = "";
                param62_ = "";
                param63_ = "";
                param64_ = "";
                param65_ = "";
                param66_ = "";
                param67_ = 0L;
                param68_ = 0L;
                param69_ = "";
                param70_ = 0L;
                param71_ = 0L;
                param72_ = 0L;
                param73_ = 0L;
                param74_ = "";
                param75_ = "";
                param76_ = "";
                param77_ = "";
                param78_ = "";
                param79_ = 0L;
                param80_ = 0L;
                param81_ = 0L;
                param82_ = 0L;
                param83_ = 0L;
                param84_ = 0L;
                param85_ = 0L;
                param86_ = 0L;
                param87_ = "";
                param88_ = 0L;
                param89_ = "";
                param90_ = 0L;
                param91_ = "";
                param92_ = 0L;
                param93_ = 0L;
                param94_ = 0L;
                param95_ = 0L;
                param96_ = 0L;
                param97_ = "";
                param98_ = 0L;
                param99_ = 0L;
                param100_ = "";
                param101_ = "";
                param102_ = "";
                param103_ = 0L;
                param104_ = 0L;
                param105_ = "";
                param106_ = 0L;
                param107_ = "";
                param108_ = 0L;
                param109_ = 0L;
                param110_ = "";
                param111_ = 0L;
                param112_ = "";
                param113_ = "";
                param114_ = 0L;
                param115_ = 0L;
                param116_ = 1L;
                param117_ = "";
                param118_ = 0L;
                param119_ = 0L;
                param120_ = 0L;
                param121_ = 0L;
                param122_ = 0L;
                param123_ = "";
                param124_ = 0L;
                param125_ = 0L;
                param126_ = "";
                param127_ = "";
                param128_ = "";
                param129_ = "";
                param130_ = "";
                param131_ = "";
                param132_ = "";
                param133_ = "";
                param134_ = "";
                param135_ = "";
                param136_ = "";
                param137_ = 0L;
                param138_ = 0L;
                param139_ = 0L;
                param140_ = "";
                param141_ = 0L;
                param142_ = "";
                param143_ = "";
                param144_ = "";
                param145_ = "";
                param146_ = "";
                param147_ = "";
                param148_ = "";
                param149_ = "";
                param150_ = "page_status";
                param151_ = 0L;
                param152_ = "";
                param153_ = "";
                param154_ = "";
                param155_ = "";
                param156_ = "";
                param157_ = "";
                param158_ = "";
                param159_ = 0L;
                param160_ = "";
                param161_ = 0L;
                param162_ = 0L;
                param163_ = "";
                param164_ = 0L;
                param165_ = 0L;
                param166_ = 0L;
                param167_ = 0L;
                param168_ = 0L;
                param169_ = 0L;
                param170_ = 0L;
                param171_ = "";
                param172_ = 0L;
                param173_ = "";
                param174_ = "";
                param175_ = "";
                param176_ = 0L;
                param177_ = "";
                param178_ = 0L;
                param179_ = LazyStringArrayList.EMPTY;
                param180_ = false;
                param181_ = "";
                param182_ = 0L;
                param183_ = false;
                param184_ = "";
                param185_ = 0L;
                param186_ = "";
                param187_ = 0L;
                param188_ = "";
                param189_ = "";
                param190_ = 0L;
                param191_ = 0L;
                param192_ = 0L;
                param193_ = "";
                param194_ = "";
                param195_ = 0L;
                param196_ = 0L;
                param197_ = "";
                param198_ = 0L;
                param199_ = "";
                param200_ = "";
                bitField0_ = 0;
                bitField1_ = 0;
                bitField2_ = 0;
                bitField3_ = 0;
                bitField4_ = 0;
                bitField5_ = 0;
                bitField6_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ClientParameters getDefaultInstanceForType() {
                return ClientParameters.getDefaultInstance();
            }

            @Override
            public ClientParameters build() {
                ClientParameters result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ClientParameters buildPartial() {
                ClientParameters result = new ClientParameters(this);
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int from_bitField2_ = bitField2_;
                int from_bitField3_ = bitField3_;
                int from_bitField4_ = bitField4_;
                int from_bitField5_ = bitField5_;
                int from_bitField6_ = bitField6_;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                int to_bitField2_ = 0;
                int to_bitField3_ = 0;
                int to_bitField4_ = 0;
                int to_bitField5_ = 0;
                int to_bitField6_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x00000001;
                }
                result.param1_ = param1_;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x00000002;
                }
                result.param2_ = param2_;
                if ((from_bitField0_ & 0x00000004) == 0x00000004) {
                    to_bitField0_ |= 0x00000004;
                }
                result.param3_ = param3_;
                if ((from_bitField0_ & 0x00000008) == 0x00000008) {
                    to_bitField0_ |= 0x00000008;
                }
                result.param4_ = param4_;
                if ((bitField0_ & 0x00000010) == 0x00000010) {
                    param5_ = new UnmodifiableLazyStringList(param5_);
                    bitField0_ &= ~0x00000010;
                }
                result.param5_ = param5_;
                if ((from_bitField0_ & 0x00000020) == 0x00000020) {
                    to_bitField0_ |= 0x00000010;
                }
                result.param6_ = param6_;
                if ((from_bitField0_ & 0x00000040) == 0x00000040) {
                    to_bitField0_ |= 0x00000020;
                }
                result.param7_ = param7_;
                if ((from_bitField0_ & 0x00000080) == 0x00000080) {
                    to_bitField0_ |= 0x00000040;
                }
                result.param8_ = param8_;
                if ((from_bitField0_ & 0x00000100) == 0x00000100) {
                    to_bitField0_ |= 0x00000080;
                }
                result.param9_ = param9_;
                if ((from_bitField0_ & 0x00000200) == 0x00000200) {
                    to_bitField0_ |= 0x00000100;
                }
                result.param10_ = param10_;
                if ((from_bitField0_ & 0x00000400) == 0x00000400) {
                    to_bitField0_ |= 0x00000200;
                }
                result.param11_ = param11_;
                if ((bitField0_ & 0x00000800) == 0x00000800) {
                    param12_ = Collections.unmodifiableList(param12_);
                    bitField0_ &= ~0x00000800;
                }
                result.param12_ = param12_;
                if ((from_bitField0_ & 0x00001000) == 0x00001000) {
                    to_bitField0_ |= 0x00000400;
                }
                result.param13_ = param13_;
                if ((from_bitField0_ & 0x00002000) == 0x00002000) {
                    to_bitField0_ |= 0x00000800;
                }
                result.param14_ = param14_;
                if ((from_bitField0_ & 0x00004000) == 0x00004000) {
                    to_bitField0_ |= 0x00001000;
                }
                result.param15_ = param15_;
                if ((from_bitField0_ & 0x00008000) == 0x00008000) {
                    to_bitField0_ |= 0x00002000;
                }
                result.param16_ = param16_;
                if ((from_bitField0_ & 0x00010000) == 0x00010000) {
                    to_bitField0_ |= 0x00004000;
                }
                result.param17_ = param17_;
                if ((from_bitField0_ & 0x00020000) == 0x00020000) {
                    to_bitField0_ |= 0x00008000;
                }
                result.param18_ = param18_;
                if ((from_bitField0_ & 0x00040000) == 0x00040000) {
                    to_bitField0_ |= 0x00010000;
                }
                result.param19_ = param19_;
                if ((from_bitField0_ & 0x00080000) == 0x00080000) {
                    to_bitField0_ |= 0x00020000;
                }
                result.param20_ = param20_;
                if ((from_bitField0_ & 0x00100000) == 0x00100000) {
                    to_bitField0_ |= 0x00040000;
                }
                result.param21_ = param21_;
                if ((from_bitField0_ & 0x00200000) == 0x00200000) {
                    to_bitField0_ |= 0x00080000;
                }
                result.param22_ = param22_;
                if ((from_bitField0_ & 0x00400000) == 0x00400000) {
                    to_bitField0_ |= 0x00100000;
                }
                result.param23_ = param23_;
                if ((from_bitField0_ & 0x00800000) == 0x00800000) {
                    to_bitField0_ |= 0x00200000;
                }
                result.param24_ = param24_;
                if ((from_bitField0_ & 0x01000000) == 0x01000000) {
                    to_bitField0_ |= 0x00400000;
                }
                result.param25_ = param25_;
                if ((from_bitField0_ & 0x02000000) == 0x02000000) {
                    to_bitField0_ |= 0x00800000;
                }
                result.param26_ = param26_;
                if ((from_bitField0_ & 0x04000000) == 0x04000000) {
                    to_bitField0_ |= 0x01000000;
                }
                result.param27_ = param27_;
                if ((from_bitField0_ & 0x08000000) == 0x08000000) {
                    to_bitField0_ |= 0x02000000;
                }
                result.param28_ = param28_;
                if ((from_bitField0_ & 0x10000000) == 0x10000000) {
                    to_bitField0_ |= 0x04000000;
                }
                result.param29_ = param29_;
                if ((from_bitField0_ & 0x20000000) == 0x20000000) {
                    to_bitField0_ |= 0x08000000;
                }
                result.param30_ = param30_;
                if ((from_bitField0_ & 0x40000000) == 0x40000000) {
                    to_bitField0_ |= 0x10000000;
                }
                result.param31_ = param31_;
                if ((from_bitField0_ & 0x80000000) == 0x80000000) {
                    to_bitField0_ |= 0x20000000;
                }
                result.param32_ = param32_;
                if ((from_bitField1_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x40000000;
                }
                result.param33_ = param33_;
                if ((from_bitField1_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x80000000;
                }
                result.param34_ = param34_;
                if ((bitField1_ & 0x00000004) == 0x00000004) {
                    param35_ = Collections.unmodifiableList(param35_);
                    bitField1_ &= ~0x00000004;
                }
                result.param35_ = param35_;
                if ((from_bitField1_ & 0x00000008) == 0x00000008) {
                    to_bitField1_ |= 0x00000001;
                }
                result.param36_ = param36_;
                if ((from_bitField1_ & 0x00000010) == 0x00000010) {
                    to_bitField1_ |= 0x00000002;
                }
                result.param37_ = param37_;
                if ((from_bitField1_ & 0x00000020) == 0x00000020) {
                    to_bitField1_ |= 0x00000004;
                }
                result.param38_ = param38_;
                if ((from_bitField1_ & 0x00000040) == 0x00000040) {
                    to_bitField1_ |= 0x00000008;
                }
                result.param39_ = param39_;
                if ((from_bitField1_ & 0x00000080) == 0x00000080) {
                    to_bitField1_ |= 0x00000010;
                }
                result.param40_ = param40_;
                if ((from_bitField1_ & 0x00000100) == 0x00000100) {
                    to_bitField1_ |= 0x00000020;
                }
                result.param41_ = param41_;
                if ((from_bitField1_ & 0x00000200) == 0x00000200) {
                    to_bitField1_ |= 0x00000040;
                }
                result.param42_ = param42_;
                if ((from_bitField1_ & 0x00000400) == 0x00000400) {
                    to_bitField1_ |= 0x00000080;
                }
                result.param43_ = param43_;
                if ((from_bitField1_ & 0x00000800) == 0x00000800) {
                    to_bitField1_ |= 0x00000100;
                }
                result.param44_ = param44_;
                if ((from_bitField1_ & 0x00001000) == 0x00001000) {
                    to_bitField1_ |= 0x00000200;
                }
                result.param45_ = param45_;
                if ((from_bitField1_ & 0x00002000) == 0x00002000) {
                    to_bitField1_ |= 0x00000400;
                }
                result.param46_ = param46_;
                if ((from_bitField1_ & 0x00004000) == 0x00004000) {
                    to_bitField1_ |= 0x00000800;
                }
                result.param47_ = param47_;
                if ((from_bitField1_ & 0x00008000) == 0x00008000) {
                    to_bitField1_ |= 0x00001000;
                }
                result.param48_ = param48_;
                if ((from_bitField1_ & 0x00010000) == 0x00010000) {
                    to_bitField1_ |= 0x00002000;
                }
                result.param49_ = param49_;
                if ((from_bitField1_ & 0x00020000) == 0x00020000) {
                    to_bitField1_ |= 0x00004000;
                }
                result.param50_ = param50_;
                if ((from_bitField1_ & 0x00040000) == 0x00040000) {
                    to_bitField1_ |= 0x00008000;
                }
                result.param51_ = param51_;
                if ((from_bitField1_ & 0x00080000) == 0x00080000) {
                    to_bitField1_ |= 0x00010000;
                }
                result.param52_ = param52_;
                if ((from_bitField1_ & 0x00100000) == 0x00100000) {
                    to_bitField1_ |= 0x00020000;
                }
                result.param53_ = param53_;
                if ((from_bitField1_ & 0x00200000) == 0x00200000) {
                    to_bitField1_ |= 0x00040000;
                }
                result.param54_ = param54_;
                if ((from_bitField1_ & 0x00400000) == 0x00400000) {
                    to_bitField1_ |= 0x00080000;
                }
                result.param55_ = param55_;
                if ((from_bitField1_ & 0x00800000) == 0x00800000) {
                    to_bitField1_ |= 0x00100000;
                }
                result.param56_ = param56_;
                if ((from_bitField1_ & 0x01000000) == 0x01000000) {
                    to_bitField1_ |= 0x00200000;
                }
                result.param57_ = param57_;
                if ((from_bitField1_ & 0x02000000) == 0x02000000) {
                    to_bitField1_ |= 0x00400000;
                }
                result.param58_ = param58_;
                if ((from_bitField1_ & 0x04000000) == 0x04000000) {
                    to_bitField1_ |= 0x00800000;
                }
                result.param59_ = param59_;
                if ((from_bitField1_ & 0x08000000) == 0x08000000) {
                    to_bitField1_ |= 0x01000000;
                }
                result.param60_ = param60_;
                if ((from_bitField1_ & 0x10000000) == 0x10000000) {
                    to_bitField1_ |= 0x02000000;
                }
                result.param61_ = param61_;
                if ((from_bitField1_ & 0x20000000) == 0x20000000) {
                    to_bitField1_ |= 0x04000000;
                }
                result.param62_ = param62_;
                if ((from_bitField1_ & 0x40000000) == 0x40000000) {
                    to_bitField1_ |= 0x08000000;
                }
                result.param63_ = param63_;
                if ((from_bitField1_ & 0x80000000) == 0x80000000) {
                    to_bitField1_ |= 0x10000000;
                }
                result.param64_ = param64_;
                if ((from_bitField2_ & 0x00000001) == 0x00000001) {
                    to_bitField1_ |= 0x20000000;
                }
                result.param65_ = param65_;
                if ((from_bitField2_ & 0x00000002) == 0x00000002) {
                    to_bitField1_ |= 0x40000000;
                }
                result.param66_ = param66_;
                if ((from_bitField2_ & 0x00000004) == 0x00000004) {
                    to_bitField1_ |= 0x80000000;
                }
                result.param67_ = param67_;
                if ((from_bitField2_ & 0x00000008) == 0x00000008) {
                    to_bitField2_ |= 0x00000001;
                }
                result.param68_ = param68_;
                if ((from_bitField2_ & 0x00000010) == 0x00000010) {
                    to_bitField2_ |= 0x00000002;
                }
                result.param69_ = param69_;
                if ((from_bitField2_ & 0x00000020) == 0x00000020) {
                    to_bitField2_ |= 0x00000004;
                }
                result.param70_ = param70_;
                if ((from_bitField2_ & 0x00000040) == 0x00000040) {
                    to_bitField2_ |= 0x00000008;
                }
                result.param71_ = param71_;
                if ((from_bitField2_ & 0x00000080) == 0x00000080) {
                    to_bitField2_ |= 0x00000010;
                }
                result.param72_ = param72_;
                if ((from_bitField2_ & 0x00000100) == 0x00000100) {
                    to_bitField2_ |= 0x00000020;
                }
                result.param73_ = param73_;
                if ((from_bitField2_ & 0x00000200) == 0x00000200) {
                    to_bitField2_ |= 0x00000040;
                }
                result.param74_ = param74_;
                if ((from_bitField2_ & 0x00000400) == 0x00000400) {
                    to_bitField2_ |= 0x00000080;
                }
                result.param75_ = param75_;
                if ((from_bitField2_ & 0x00000800) == 0x00000800) {
                    to_bitField2_ |= 0x00000100;
                }
                result.param76_ = param76_;
                if ((from_bitField2_ & 0x00001000) == 0x00001000) {
                    to_bitField2_ |= 0x00000200;
                }
                result.param77_ = param77_;
                if ((from_bitField2_ & 0x00002000) == 0x00002000) {
                    to_bitField2_ |= 0x00000400;
                }
                result.param78_ = param78_;
                if ((from_bitField2_ & 0x00004000) == 0x00004000) {
                    to_bitField2_ |= 0x00000800;
                }
                result.param79_ = param79_;
                if ((from_bitField2_ & 0x00008000) == 0x00008000) {
                    to_bitField2_ |= 0x00001000;
                }
                result.param80_ = param80_;
                if ((from_bitField2_ & 0x00010000) == 0x00010000) {
                    to_bitField2_ |= 0x00002000;
                }
                result.param81_ = param81_;
                if ((from_bitField2_ & 0x00020000) == 0x00020000) {
                    to_bitField2_ |= 0x00004000;
                }
                result.param82_ = param82_;
                if ((from_bitField2_ & 0x00040000) == 0x00040000) {
                    to_bitField2_ |= 0x00008000;
                }
                result.param83_ = param83_;
                if ((from_bitField2_ & 0x00080000) == 0x00080000) {
                    to_bitField2_ |= 0x00010000;
                }
                result.param84_ = param84_;
                if ((from_bitField2_ & 0x00100000) == 0x00100000) {
                    to_bitField2_ |= 0x00020000;
                }
                result.param85_ = param85_;
                if ((from_bitField2_ & 0x00200000) == 0x00200000) {
                    to_bitField2_ |= 0x00040000;
                }
                result.param86_ = param86_;
                if ((from_bitField2_ & 0x00400000) == 0x00400000) {
                    to_bitField2_ |= 0x00080000;
                }
                result.param87_ = param87_;
                if ((from_bitField2_ & 0x00800000) == 0x00800000) {
                    to_bitField2_ |= 0x00100000;
                }
                result.param88_ = param88_;
                if ((from_bitField2_ & 0x01000000) == 0x01000000) {
                    to_bitField2_ |= 0x00200000;
                }
                result.param89_ = param89_;
                if ((from_bitField2_ & 0x02000000) == 0x02000000) {
                    to_bitField2_ |= 0x00400000;
                }
                result.param90_ = param90_;
                if ((from_bitField2_ & 0x04000000) == 0x04000000) {
                    to_bitField2_ |= 0x00800000;
                }
                result.param91_ = param91_;
                if ((from_bitField2_ & 0x08000000) == 0x08000000) {
                    to_bitField2_ |= 0x01000000;
                }
                result.param92_ = param92_;
                if ((from_bitField2_ & 0x10000000) == 0x10000000) {
                    to_bitField2_ |= 0x02000000;
                }
                result.param93_ = param93_;
                if ((from_bitField2_ & 0x20000000) == 0x20000000) {
                    to_bitField2_ |= 0x04000000;
                }
                result.param94_ = param94_;
                if ((from_bitField2_ & 0x40000000) == 0x40000000) {
                    to_bitField2_ |= 0x08000000;
                }
                result.param95_ = param95_;
                if ((from_bitField2_ & 0x80000000) == 0x80000000) {
                    to_bitField2_ |= 0x10000000;
                }
                result.param96_ = param96_;
                if ((from_bitField3_ & 0x00000001) == 0x00000001) {
                    to_bitField2_ |= 0x20000000;
                }
                result.param97_ = param97_;
                if ((from_bitField3_ & 0x00000002) == 0x00000002) {
                    to_bitField2_ |= 0x40000000;
                }
                result.param98_ = param98_;
                if ((from_bitField3_ & 0x00000004) == 0x00000004) {
                    to_bitField2_ |= 0x80000000;
                }
                result.param99_ = param99_;
                if ((from_bitField3_ & 0x00000008) == 0x00000008) {
                    to_bitField3_ |= 0x00000001;
                }
                result.param100_ = param100_;
                if ((from_bitField3_ & 0x00000010) == 0x00000010) {
                    to_bitField3_ |= 0x00000002;
                }
                result.param101_ = param101_;
                if ((from_bitField3_ & 0x00000020) == 0x00000020) {
                    to_bitField3_ |= 0x00000004;
                }
                result.param102_ = param102_;
                if ((from_bitField3_ & 0x00000040) == 0x00000040) {
                    to_bitField3_ |= 0x00000008;
                }
                result.param103_ = param103_;
                if ((from_bitField3_ & 0x00000080) == 0x00000080) {
                    to_bitField3_ |= 0x00000010;
                }
                result.param104_ = param104_;
                if ((from_bitField3_ & 0x00000100) == 0x00000100) {
                    to_bitField3_ |= 0x00000020;
                }
                result.param105_ = param105_;
                if ((from_bitField3_ & 0x00000200) == 0x00000200) {
                    to_bitField3_ |= 0x00000040;
                }
                result.param106_ = param106_;
                if ((from_bitField3_ & 0x00000400) == 0x00000400) {
                    to_bitField3_ |= 0x00000080;
                }
                result.param107_ = param107_;
                if ((from_bitField3_ & 0x00000800) == 0x00000800) {
                    to_bitField3_ |= 0x00000100;
                }
                result.param108_ = param108_;
                if ((from_bitField3_ & 0x00001000) == 0x00001000) {
                    to_bitField3_ |= 0x00000200;
                }
                result.param109_ = param109_;
                if ((from_bitField3_ & 0x00002000) == 0x00002000) {
                    to_bitField3_ |= 0x00000400;
                }
                result.param110_ = param110_;
                if ((from_bitField3_ & 0x00004000) == 0x00004000) {
                    to_bitField3_ |= 0x00000800;
                }
                result.param111_ = param111_;
                if ((from_bitField3_ & 0x00008000) == 0x00008000) {
                    to_bitField3_ |= 0x00001000;
                }
                result.param112_ = param112_;
                if ((from_bitField3_ & 0x00010000) == 0x00010000) {
                    to_bitField3_ |= 0x00002000;
                }
                result.param113_ = param113_;
                if ((from_bitField3_ & 0x00020000) == 0x00020000) {
                    to_bitField3_ |= 0x00004000;
                }
                result.param114_ = param114_;
                if ((from_bitField3_ & 0x00040000) == 0x00040000) {
                    to_bitField3_ |= 0x00008000;
                }
                result.param115_ = param115_;
                if ((from_bitField3_ & 0x00080000) == 0x00080000) {
                    to_bitField3_ |= 0x00010000;
                }
                result.param116_ = param116_;
                if ((from_bitField3_ & 0x00100000) == 0x00100000) {
                    to_bitField3_ |= 0x00020000;
                }
                result.param117_ = param117_;
                if ((from_bitField3_ & 0x00200000) == 0x00200000) {
                    to_bitField3_ |= 0x00040000;
                }
                result.param118_ = param118_;
                if ((from_bitField3_ & 0x00400000) == 0x00400000) {
                    to_bitField3_ |= 0x00080000;
                }
                result.param119_ = param119_;
                if ((from_bitField3_ & 0x00800000) == 0x00800000) {
                    to_bitField3_ |= 0x00100000;
                }
                result.param120_ = param120_;
                if ((from_bitField3_ & 0x01000000) == 0x01000000) {
                    to_bitField3_ |= 0x00200000;
                }
                result.param121_ = param121_;
                if ((from_bitField3_ & 0x02000000) == 0x02000000) {
                    to_bitField3_ |= 0x00400000;
                }
                result.param122_ = param122_;
                if ((from_bitField3_ & 0x04000000) == 0x04000000) {
                    to_bitField3_ |= 0x00800000;
                }
                result.param123_ = param123_;
                if ((from_bitField3_ & 0x08000000) == 0x08000000) {
                    to_bitField3_ |= 0x01000000;
                }
                result.param124_ = param124_;
                if ((from_bitField3_ & 0x10000000) == 0x10000000) {
                    to_bitField3_ |= 0x02000000;
                }
                result.param125_ = param125_;
                if ((from_bitField3_ & 0x20000000) == 0x20000000) {
                    to_bitField3_ |= 0x04000000;
                }
                result.param126_ = param126_;
                if ((from_bitField3_ & 0x40000000) == 0x40000000) {
                    to_bitField3_ |= 0x08000000;
                }
                result.param127_ = param127_;
                if ((from_bitField3_ & 0x80000000) == 0x80000000) {
                    to_bitField3_ |= 0x10000000;
                }
                result.param128_ = param128_;
                if ((from_bitField4_ & 0x00000001) == 0x00000001) {
                    to_bitField3_ |= 0x20000000;
                }
                result.param129_ = param129_;
                if ((from_bitField4_ & 0x00000002) == 0x00000002) {
                    to_bitField3_ |= 0x40000000;
                }
                result.param130_ = param130_;
                if ((from_bitField4_ & 0x00000004) == 0x00000004) {
                    to_bitField3_ |= 0x80000000;
                }
                result.param131_ = param131_;
                if ((from_bitField4_ & 0x00000008) == 0x00000008) {
                    to_bitField4_ |= 0x00000001;
                }
                result.param132_ = param132_;
                if ((from_bitField4_ & 0x00000010) == 0x00000010) {
                    to_bitField4_ |= 0x00000002;
                }
                result.param133_ = param133_;
                if ((from_bitField4_ & 0x00000020) == 0x00000020) {
                    to_bitField4_ |= 0x00000004;
                }
                result.param134_ = param134_;
                if ((from_bitField4_ & 0x00000040) == 0x00000040) {
                    to_bitField4_ |= 0x00000008;
                }
                result.param135_ = param135_;
                if ((from_bitField4_ & 0x00000080) == 0x00000080) {
                    to_bitField4_ |= 0x00000010;
                }
                result.param136_ = param136_;
                if ((from_bitField4_ & 0x00000100) == 0x00000100) {
                    to_bitField4_ |= 0x00000020;
                }
                result.param137_ = param137_;
                if ((from_bitField4_ & 0x00000200) == 0x00000200) {
                    to_bitField4_ |= 0x00000040;
                }
                result.param138_ = param138_;
                if ((from_bitField4_ & 0x00000400) == 0x00000400) {
                    to_bitField4_ |= 0x00000080;
                }
                result.param139_ = param139_;
                if ((from_bitField4_ & 0x00000800) == 0x00000800) {
                    to_bitField4_ |= 0x00000100;
                }
                result.param140_ = param140_;
                if ((from_bitField4_ & 0x00001000) == 0x00001000) {
                    to_bitField4_ |= 0x00000200;
                }
                result.param141_ = param141_;
                if ((from_bitField4_ & 0x00002000) == 0x00002000) {
                    to_bitField4_ |= 0x00000400;
                }
                result.param142_ = param142_;
                if ((from_bitField4_ & 0x00004000) == 0x00004000) {
                    to_bitField4_ |= 0x00000800;
                }
                result.param143_ = param143_;
                if ((from_bitField4_ & 0x00008000) == 0x00008000) {
                    to_bitField4_ |= 0x00001000;
                }
                result.param144_ = param144_;
                if ((from_bitField4_ & 0x00010000) == 0x00010000) {
                    to_bitField4_ |= 0x00002000;
                }
                result.param145_ = param145_;
                if ((from_bitField4_ & 0x00020000) == 0x00020000) {
                    to_bitField4_ |= 0x00004000;
                }
                result.param146_ = param146_;
                if ((from_bitField4_ & 0x00040000) == 0x00040000) {
                    to_bitField4_ |= 0x00008000;
                }
                result.param147_ = param147_;
                if ((from_bitField4_ & 0x00080000) == 0x00080000) {
                    to_bitField4_ |= 0x00010000;
                }
                result.param148_ = param148_;
                if ((from_bitField4_ & 0x00100000) == 0x00100000) {
                    to_bitField4_ |= 0x00020000;
                }
                result.param149_ = param149_;
                if ((from_bitField4_ & 0x00200000) == 0x00200000) {
                    to_bitField4_ |= 0x00040000;
                }
                result.param150_ = param150_;
                if ((from_bitField4_ & 0x00400000) == 0x00400000) {
                    to_bitField4_ |= 0x00080000;
                }
                result.param151_ = param151_;
                if ((from_bitField4_ & 0x00800000) == 0x00800000) {
                    to_bitField4_ |= 0x00100000;
                }
                result.param152_ = param152_;
                if ((from_bitField4_ & 0x01000000) == 0x01000000) {
                    to_bitField4_ |= 0x00200000;
                }
                result.param153_ = param153_;
                if ((from_bitField4_ & 0x02000000) == 0x02000000) {
                    to_bitField4_ |= 0x00400000;
                }
                result.param154_ = param154_;
                if ((from_bitField4_ & 0x04000000) == 0x04000000) {
                    to_bitField4_ |= 0x00800000;
                }
                result.param155_ = param155_;
                if ((from_bitField4_ & 0x08000000) == 0x08000000) {
                    to_bitField4_ |= 0x01000000;
                }
                result.param156_ = param156_;
                if ((from_bitField4_ & 0x10000000) == 0x10000000) {
                    to_bitField4_ |= 0x02000000;
                }
                result.param157_ = param157_;
                if ((from_bitField4_ & 0x20000000) == 0x20000000) {
                    to_bitField4_ |= 0x04000000;
                }
                result.param158_ = param158_;
                if ((from_bitField4_ & 0x40000000) == 0x40000000) {
                    to_bitField4_ |= 0x08000000;
                }
                result.param159_ = param159_;
                if ((from_bitField4_ & 0x80000000) == 0x80000000) {
                    to_bitField4_ |= 0x10000000;
                }
                result.param160_ = param160_;
                if ((from_bitField5_ & 0x00000001) == 0x00000001) {
                    to_bitField4_ |= 0x20000000;
                }
                result.param161_ = param161_;
                if ((from_bitField5_ & 0x00000002) == 0x00000002) {
                    to_bitField4_ |= 0x40000000;
                }
                result.param162_ = param162_;
                if ((from_bitField5_ & 0x00000004) == 0x00000004) {
                    to_bitField4_ |= 0x80000000;
                }
                result.param163_ = param163_;
                if ((from_bitField5_ & 0x00000008) == 0x00000008) {
                    to_bitField5_ |= 0x00000001;
                }
                result.param164_ = param164_;
                if ((from_bitField5_ & 0x00000010) == 0x00000010) {
                    to_bitField5_ |= 0x00000002;
                }
                result.param165_ = param165_;
                if ((from_bitField5_ & 0x00000020) == 0x00000020) {
                    to_bitField5_ |= 0x00000004;
                }
                result.param166_ = param166_;
                if ((from_bitField5_ & 0x00000040) == 0x00000040) {
                    to_bitField5_ |= 0x00000008;
                }
                result.param167_ = param167_;
                if ((from_bitField5_ & 0x00000080) == 0x00000080) {
                    to_bitField5_ |= 0x00000010;
                }
                result.param168_ = param168_;
                if ((from_bitField5_ & 0x00000100) == 0x00000100) {
                    to_bitField5_ |= 0x00000020;
                }
                result.param169_ = param169_;
                if ((from_bitField5_ & 0x00000200) == 0x00000200) {
                    to_bitField5_ |= 0x00000040;
                }
                result.param170_ = param170_;
                if ((from_bitField5_ & 0x00000400) == 0x00000400) {
                    to_bitField5_ |= 0x00000080;
                }
                result.param171_ = param171_;
                if ((from_bitField5_ & 0x00000800) == 0x00000800) {
                    to_bitField5_ |= 0x00000100;
                }
                result.param172_ = param172_;
                if ((from_bitField5_ & 0x00001000) == 0x00001000) {
                    to_bitField5_ |= 0x00000200;
                }
                result.param173_ = param173_;
                if ((from_bitField5_ & 0x00002000) == 0x00002000) {
                    to_bitField5_ |= 0x00000400;
                }
                result.param174_ = param174_;
                if ((from_bitField5_ & 0x00004000) == 0x00004000) {
                    to_bitField5_ |= 0x00000800;
                }
                result.param175_ = param175_;
                if ((from_bitField5_ & 0x00008000) == 0x00008000) {
                    to_bitField5_ |= 0x00001000;
                }
                result.param176_ = param176_;
                if ((from_bitField5_ & 0x00010000) == 0x00010000) {
                    to_bitField5_ |= 0x00002000;
                }
                result.param177_ = param177_;
                if ((from_bitField5_ & 0x00020000) == 0x00020000) {
                    to_bitField5_ |= 0x00004000;
                }
                result.param178_ = param178_;
                if ((bitField5_ & 0x00040000) == 0x00040000) {
                    param179_ = new UnmodifiableLazyStringList(param179_);
                    bitField5_ &= ~0x00040000;
                }
                result.param179_ = param179_;
                if ((from_bitField5_ & 0x00080000) == 0x00080000) {
                    to_bitField5_ |= 0x00008000;
                }
                result.param180_ = param180_;
                if ((from_bitField5_ & 0x00100000) == 0x00100000) {
                    to_bitField5_ |= 0x00010000;
                }
                result.param181_ = param181_;
                if ((from_bitField5_ & 0x00200000) == 0x00200000) {
                    to_bitField5_ |= 0x00020000;
                }
                result.param182_ = param182_;
                if ((from_bitField5_ & 0x00400000) == 0x00400000) {
                    to_bitField5_ |= 0x00040000;
                }
                result.param183_ = param183_;
                if ((from_bitField5_ & 0x00800000) == 0x00800000) {
                    to_bitField5_ |= 0x00080000;
                }
                result.param184_ = param184_;
                if ((from_bitField5_ & 0x01000000) == 0x01000000) {
                    to_bitField5_ |= 0x00100000;
                }
                result.param185_ = param185_;
                if ((from_bitField5_ & 0x02000000) == 0x02000000) {
                    to_bitField5_ |= 0x00200000;
                }
                result.param186_ = param186_;
                if ((from_bitField5_ & 0x04000000) == 0x04000000) {
                    to_bitField5_ |= 0x00400000;
                }
                result.param187_ = param187_;
                if ((from_bitField5_ & 0x08000000) == 0x08000000) {
                    to_bitField5_ |= 0x00800000;
                }
                result.param188_ = param188_;
                if ((from_bitField5_ & 0x10000000) == 0x10000000) {
                    to_bitField5_ |= 0x01000000;
                }
                result.param189_ = param189_;
                if ((from_bitField5_ & 0x20000000) == 0x20000000) {
                    to_bitField5_ |= 0x02000000;
                }
                result.param190_ = param190_;
                if ((from_bitField5_ & 0x40000000) == 0x40000000) {
                    to_bitField5_ |= 0x04000000;
                }
                result.param191_ = param191_;
                if ((from_bitField5_ & 0x80000000) == 0x80000000) {
                    to_bitField5_ |= 0x08000000;
                }
                result.param192_ = param192_;
                if ((from_bitField6_ & 0x00000001) == 0x00000001) {
                    to_bitField5_ |= 0x10000000;
                }
                result.param193_ = param193_;
                if ((from_bitField6_ & 0x00000002) == 0x00000002) {
                    to_bitField5_ |= 0x20000000;
                }
                result.param194_ = param194_;
                if ((from_bitField6_ & 0x00000004) == 0x00000004) {
                    to_bitField5_ |= 0x40000000;
                }
                result.param195_ = param195_;
                if ((from_bitField6_ & 0x00000008) == 0x00000008) {
                    to_bitField5_ |= 0x80000000;
                }
                result.param196_ = param196_;
                if ((from_bitField6_ & 0x00000010) == 0x00000010) {
                    to_bitField6_ |= 0x00000001;
                }
                result.param197_ = param197_;
                if ((from_bitField6_ & 0x00000020) == 0x00000020) {
                    to_bitField6_ |= 0x00000002;
                }
                result.param198_ = param198_;
                if ((from_bitField6_ & 0x00000040) == 0x00000040) {
                    to_bitField6_ |= 0x00000004;
                }
                result.param199_ = param199_;
                if ((from_bitField6_ & 0x00000080) == 0x00000080) {
                    to_bitField6_ |= 0x00000008;
                }
                result.param200_ = param200_;
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                result.bitField2_ = to_bitField2_;
                result.bitField3_ = to_bitField3_;
                result.bitField4_ = to_bitField4_;
                result.bitField5_ = to_bitField5_;
                result.bitField6_ = to_bitField6_;
                return result;
            }

            @Override
            public Builder mergeFrom(ClientParameters other) {
                if (other == ClientParameters.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                if (other.hasParam2()) {
                    setParam2(other.getParam2());
                }
                if (other.hasElement()) {
                    setElement(other.getElement());
                }
                if (other.hasParam4()) {
                    setParam4(other.getParam4());
                }
                if (!other.param5_.isEmpty()) {
                    if (param5_.isEmpty()) {
                        param5_ = other.param5_;
                        bitField0_ &= ~0x00000010;
                    } else {
                        ensureParam5IsMutable();
                        param5_.addAll(other.param5_);
                    }
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasLicenseType()) {
                    setLicenseType(other.getLicenseType());
                }
                if (other.hasProductId()) {
                    setProductId(other.getProductId());
                }
                if (other.hasInternalVersion()) {
                    setInternalVersion(other.getInternalVersion());
                }
                if (other.hasParam10()) {
                    bitField0_ |= 0x00000200;
                    param10_ = other.param10_;
                }
                if (other.hasParam11()) {
                    bitField0_ |= 0x00000400;
                    param11_ = other.param11_;
                }
                if (!other.param12_.isEmpty()) {
                    if (param12_.isEmpty()) {
                        param12_ = other.param12_;
                        bitField0_ &= ~0x00000800;
                    } else {
                        ensureParam12IsMutable();
                        param12_.addAll(other.param12_);
                    }
                }
                if (other.hasDeviceType()) {
                    setDeviceType(other.getDeviceType());
                }
                if (other.hasScreenDpi()) {
                    setScreenDpi(other.getScreenDpi());
                }
                if (other.hasParam15()) {
                    setParam15(other.getParam15());
                }
                if (other.hasParam16()) {
                    bitField0_ |= 0x00008000;
                    param16_ = other.param16_;
                }
                if (other.hasParam17()) {
                    setParam17(other.getParam17());
                }
                if (other.hasParam18()) {
                    setParam18(other.getParam18());
                }
                if (other.hasParam19()) {
                    setParam19(other.getParam19());
                }
                if (other.hasParam20()) {
                    setParam20(other.getParam20());
                }
                if (other.hasParam21()) {
                    setParam21(other.getParam21());
                }
                if (other.hasParam22()) {
                    setParam22(other.getParam22());
                }
                if (other.hasPartnerId()) {
                    bitField0_ |= 0x00400000;
                    param23_ = other.param23_;
                }
                if (other.hasParam24()) {
                    setParam24(other.getParam24());
                }
                if (other.hasGoogleAccount()) {
                    bitField0_ |= 0x01000000;
                    param25_ = other.param25_;
                }
                if (other.hasAndroidHardwareId()) {
                    bitField0_ |= 0x02000000;
                    param26_ = other.param26_;
                }
                if (other.hasParam27()) {
                    setParam27(other.getParam27());
                }
                if (other.hasParam28()) {
                    setParam28(other.getParam28());
                }
                if (other.hasAmsGuid()) {
                    bitField0_ |= 0x10000000;
                    param29_ = other.param29_;
                }
                if (other.hasProgramLanguageIsoCode()) {
                    bitField0_ |= 0x20000000;
                    param30_ = other.param30_;
                }
                if (other.hasMarketingVersion()) {
                    bitField0_ |= 0x40000000;
                    param31_ = other.param31_;
                }
                if (other.hasParam32()) {
                    setParam32(other.getParam32());
                }
                if (other.hasOfferwallVersion()) {
                    bitField1_ |= 0x00000001;
                    param33_ = other.param33_;
                }
                if (other.hasParam34()) {
                    setParam34(other.getParam34());
                }
                if (!other.param35_.isEmpty()) {
                    if (param35_.isEmpty()) {
                        param35_ = other.param35_;
                        bitField1_ &= ~0x00000004;
                    } else {
                        ensureParam35IsMutable();
                        param35_.addAll(other.param35_);
                    }
                }
                if (other.hasParam36()) {
                    setParam36(other.getParam36());
                }
                if (other.hasGoogleAdvertisingId()) {
                    bitField1_ |= 0x00000010;
                    param37_ = other.param37_;
                }
                if (other.hasParam38()) {
                    setParam38(other.getParam38());
                }
                if (other.hasParam39()) {
                    setParam39(other.getParam39());
                }
                if (other.hasParam40()) {
                    setParam40(other.getParam40());
                }
                if (other.hasParam41()) {
                    setParam41(other.getParam41());
                }
                if (other.hasParam42()) {
                    setParam42(other.getParam42());
                }
                if (other.hasParam43()) {
                    setParam43(other.getParam43());
                }
                if (other.hasParam44()) {
                    setParam44(other.getParam44());
                }
                if (other.hasParam45()) {
                    setParam45(other.getParam45());
                }
                if (other.hasParam46()) {
                    setParam46(other.getParam46());
                }
                if (other.hasParam47()) {
                    setParam47(other.getParam47());
                }
                if (other.hasMobileCarrier()) {
                    bitField1_ |= 0x00008000;
                    param48_ = other.param48_;
                }
                if (other.hasDeviceManufacturer()) {
                    bitField1_ |= 0x00010000;
                    param49_ = other.param49_;
                }
                if (other.hasParam50()) {
                    setParam50(other.getParam50());
                }
                if (other.hasParam51()) {
                    setParam51(other.getParam51());
                }
                if (other.hasParam52()) {
                    setParam52(other.getParam52());
                }
                if (other.hasDeviceModel()) {
                    bitField1_ |= 0x00100000;
                    param53_ = other.param53_;
                }
                if (other.hasClientIp()) {
                    bitField1_ |= 0x00200000;
                    param54_ = other.param54_;
                }
                if (other.hasApplicationId()) {
                    bitField1_ |= 0x00400000;
                    param55_ = other.param55_;
                }
                if (other.hasParam56()) {
                    setParam56(other.getParam56());
                }
                if (other.hasParam57()) {
                    bitField1_ |= 0x01000000;
                    param57_ = other.param57_;
                }
                if (other.hasParam58()) {
                    bitField1_ |= 0x02000000;
                    param58_ = other.param58_;
                }
                if (other.hasParam59()) {
                    setParam59(other.getParam59());
                }
                if (other.hasParam60()) {
                    bitField1_ |= 0x08000000;
                    param60_ = other.param60_;
                }
                if (other.hasParam61()) {
                    bitField1_ |= 0x10000000;
                    param61_ = other.param61_;
                }
                if (other.hasParam62()) {
                    bitField1_ |= 0x20000000;
                    param62_ = other.param62_;
                }
                if (other.hasParam63()) {
                    bitField1_ |= 0x40000000;
                    param63_ = other.param63_;
                }
                if (other.hasParam64()) {
                    bitField1_ |= 0x80000000;
                    param64_ = other.param64_;
                }
                if (other.hasParam65()) {
                    bitField2_ |= 0x00000001;
                    param65_ = other.param65_;
                }
                if (other.hasParam66()) {
                    bitField2_ |= 0x00000002;
                    param66_ = other.param66_;
                }
                if (other.hasParam67()) {
                    setParam67(other.getParam67());
                }
                if (other.hasParam68()) {
                    setParam68(other.getParam68());
                }
                if (other.hasParam69()) {
                    bitField2_ |= 0x00000010;
                    param69_ = other.param69_;
                }
                if (other.hasParam70()) {
                    setParam70(other.getParam70());
                }
                if (other.hasParam71()) {
                    setParam71(other.getParam71());
                }
                if (other.hasParam72()) {
                    setParam72(other.getParam72());
                }
                if (other.hasParam73()) {
                    setParam73(other.getParam73());
                }
                if (other.hasParam74()) {
                    bitField2_ |= 0x00000200;
                    param74_ = other.param74_;
                }
                if (other.hasParam75()) {
                    bitField2_ |= 0x00000400;
                    param75_ = other.param75_;
                }
                if (other.hasParam76()) {
                    bitField2_ |= 0x00000800;
                    param76_ = other.param76_;
                }
                if (other.hasParam77()) {
                    bitField2_ |= 0x00001000;
                    param77_ = other.param77_;
                }
                if (other.hasParam78()) {
                    bitField2_ |= 0x00002000;
                    param78_ = other.param78_;
                }
                if (other.hasParam79()) {
                    setParam79(other.getParam79());
                }
                if (other.hasParam80()) {
                    setParam80(other.getParam80());
                }
                if (other.hasParam81()) {
                    setParam81(other.getParam81());
                }
                if (other.hasParam82()) {
                    setParam82(other.getParam82());
                }
                if (other.hasParam83()) {
                    setParam83(other.getParam83());
                }
                if (other.hasParam84()) {
                    setParam84(other.getParam84());
                }
                if (other.hasParam85()) {
                    setParam85(other.getParam85());
                }
                if (other.hasParam86()) {
                    setParam86(other.getParam86());
                }
                if (other.hasParam87()) {
                    bitField2_ |= 0x00400000;
                    param87_ = other.param87_;
                }
                if (other.hasParam88()) {
                    setParam88(other.getParam88());
                }
                if (other.hasParam89()) {
                    bitField2_ |= 0x01000000;
                    param89_ = other.param89_;
                }
                if (other.hasParam90()) {
                    setParam90(other.getParam90());
                }
                if (other.hasParam91()) {
                    bitField2_ |= 0x04000000;
                    param91_ = other.param91_;
                }
                if (other.hasParam92()) {
                    setParam92(other.getParam92());
                }
                if (other.hasParam93()) {
                    setParam93(other.getParam93());
                }
                if (other.hasParam94()) {
                    setParam94(other.getParam94());
                }
                if (other.hasParam95()) {
                    setParam95(other.getParam95());
                }
                if (other.hasParam96()) {
                    setParam96(other.getParam96());
                }
                if (other.hasParam97()) {
                    bitField3_ |= 0x00000001;
                    param97_ = other.param97_;
                }
                if (other.hasParam98()) {
                    setParam98(other.getParam98());
                }
                if (other.hasParam99()) {
                    setParam99(other.getParam99());
                }
                if (other.hasParam100()) {
                    bitField3_ |= 0x00000008;
                    param100_ = other.param100_;
                }
                if (other.hasParam101()) {
                    bitField3_ |= 0x00000010;
                    param101_ = other.param101_;
                }
                if (other.hasParam102()) {
                    bitField3_ |= 0x00000020;
                    param102_ = other.param102_;
                }
                if (other.hasParam103()) {
                    setParam103(other.getParam103());
                }
                if (other.hasParam104()) {
                    setParam104(other.getParam104());
                }
                if (other.hasParam105()) {
                    bitField3_ |= 0x00000100;
                    param105_ = other.param105_;
                }
                if (other.hasParam106()) {
                    setParam106(other.getParam106());
                }
                if (other.hasParam107()) {
                    bitField3_ |= 0x00000400;
                    param107_ = other.param107_;
                }
                if (other.hasParam108()) {
                    setParam108(other.getParam108());
                }
                if (other.hasParam109()) {
                    setParam109(other.getParam109());
                }
                if (other.hasParam110()) {
                    bitField3_ |= 0x00002000;
                    param110_ = other.param110_;
                }
                if (other.hasParam111()) {
                    setParam111(other.getParam111());
                }
                if (other.hasParam112()) {
                    bitField3_ |= 0x00008000;
                    param112_ = other.param112_;
                }
                if (other.hasParam113()) {
                    bitField3_ |= 0x00010000;
                    param113_ = other.param113_;
                }
                if (other.hasParam114()) {
                    setParam114(other.getParam114());
                }
                if (other.hasParam115()) {
                    setParam115(other.getParam115());
                }
                if (other.hasParam116()) {
                    setParam116(other.getParam116());
                }
                if (other.hasParam117()) {
                    bitField3_ |= 0x00100000;
                    param117_ = other.param117_;
                }
                if (other.hasParam118()) {
                    setParam118(other.getParam118());
                }
                if (other.hasParam119()) {
                    setParam119(other.getParam119());
                }
                if (other.hasParam120()) {
                    setParam120(other.getParam120());
                }
                if (other.hasParam121()) {
                    setParam121(other.getParam121());
                }
                if (other.hasParam122()) {
                    setParam122(other.getParam122());
                }
                if (other.hasParam123()) {
                    bitField3_ |= 0x04000000;
                    param123_ = other.param123_;
                }
                if (other.hasParam124()) {
                    setParam124(other.getParam124());
                }
                if (other.hasParam125()) {
                    setParam125(other.getParam125());
                }
                if (other.hasParam126()) {
                    bitField3_ |= 0x20000000;
                    param126_ = other.param126_;
                }
                if (other.hasParam127()) {
                    bitField3_ |= 0x40000000;
                    param127_ = other.param127_;
                }
                if (other.hasParam128()) {
                    bitField3_ |= 0x80000000;
                    param128_ = other.param128_;
                }
                if (other.hasParam129()) {
                    bitField4_ |= 0x00000001;
                    param129_ = other.param129_;
                }
                if (other.hasParam130()) {
                    bitField4_ |= 0x00000002;
                    param130_ = other.param130_;
                }
                if (other.hasParam131()) {
                    bitField4_ |= 0x00000004;
                    param131_ = other.param131_;
                }
                if (other.hasParam132()) {
                    bitField4_ |= 0x00000008;
                    param132_ = other.param132_;
                }
                if (other.hasParam133()) {
                    bitField4_ |= 0x00000010;
                    param133_ = other.param133_;
                }
                if (other.hasParam134()) {
                    bitField4_ |= 0x00000020;
                    param134_ = other.param134_;
                }
                if (other.hasParam135()) {
                    bitField4_ |= 0x00000040;
                    param135_ = other.param135_;
                }
                if (other.hasParam136()) {
                    bitField4_ |= 0x00000080;
                    param136_ = other.param136_;
                }
                if (other.hasParam137()) {
                    setParam137(other.getParam137());
                }
                if (other.hasParam138()) {
                    setParam138(other.getParam138());
                }
                if (other.hasParam139()) {
                    setParam139(other.getParam139());
                }
                if (other.hasParam140()) {
                    bitField4_ |= 0x00000800;
                    param140_ = other.param140_;
                }
                if (other.hasParam141()) {
                    setParam141(other.getParam141());
                }
                if (other.hasParam142()) {
                    bitField4_ |= 0x00002000;
                    param142_ = other.param142_;
                }
                if (other.hasParam143()) {
                    bitField4_ |= 0x00004000;
                    param143_ = other.param143_;
                }
                if (other.hasParam144()) {
                    bitField4_ |= 0x00008000;
                    param144_ = other.param144_;
                }
                if (other.hasParam145()) {
                    bitField4_ |= 0x00010000;
                    param145_ = other.param145_;
                }
                if (other.hasParam146()) {
                    bitField4_ |= 0x00020000;
                    param146_ = other.param146_;
                }
                if (other.hasParam147()) {
                    bitField4_ |= 0x00040000;
                    param147_ = other.param147_;
                }
                if (other.hasParam148()) {
                    bitField4_ |= 0x00080000;
                    param148_ = other.param148_;
                }
                if (other.hasParam149()) {
                    bitField4_ |= 0x00100000;
                    param149_ = other.param149_;
                }
                if (other.hasParam150()) {
                    bitField4_ |= 0x00200000;
                    param150_ = other.param150_;
                }
                if (other.hasParam151()) {
                    setParam151(other.getParam151());
                }
                if (other.hasParam152()) {
                    bitField4_ |= 0x00800000;
                    param152_ = other.param152_;
                }
                if (other.hasParam153()) {
                    bitField4_ |= 0x01000000;
                    param153_ = other.param153_;
                }
                if (other.hasParam154()) {
                    bitField4_ |= 0x02000000;
                    param154_ = other.param154_;
                }
                if (other.hasParam155()) {
                    bitField4_ |= 0x04000000;
                    param155_ = other.param155_;
                }
                if (other.hasParam156()) {
                    bitField4_ |= 0x08000000;
                    param156_ = other.param156_;
                }
                if (other.hasParam157()) {
                    bitField4_ |= 0x10000000;
                    param157_ = other.param157_;
                }
                if (other.hasParam158()) {
                    bitField4_ |= 0x20000000;
                    param158_ = other.param158_;
                }
                if (other.hasParam159()) {
                    setParam159(other.getParam159());
                }
                if (other.hasParam160()) {
                    bitField4_ |= 0x80000000;
                    param160_ = other.param160_;
                }
                if (other.hasParam161()) {
                    setParam161(other.getParam161());
                }
                if (other.hasParam162()) {
                    setParam162(other.getParam162());
                }
                if (other.hasParam163()) {
                    bitField5_ |= 0x00000004;
                    param163_ = other.param163_;
                }
                if (other.hasParam164()) {
                    setParam164(other.getParam164());
                }
                if (other.hasParam165()) {
                    setParam165(other.getParam165());
                }
                if (other.hasParam166()) {
                    setParam166(other.getParam166());
                }
                if (other.hasParam167()) {
                    setParam167(other.getParam167());
                }
                if (other.hasParam168()) {
                    setParam168(other.getParam168());
                }
                if (other.hasParam169()) {
                    setParam169(other.getParam169());
                }
                if (other.hasParam170()) {
                    setParam170(other.getParam170());
                }
                if (other.hasParam171()) {
                    bitField5_ |= 0x00000400;
                    param171_ = other.param171_;
                }
                if (other.hasParam172()) {
                    setParam172(other.getParam172());
                }
                if (other.hasParam173()) {
                    bitField5_ |= 0x00001000;
                    param173_ = other.param173_;
                }
                if (other.hasParam174()) {
                    bitField5_ |= 0x00002000;
                    param174_ = other.param174_;
                }
                if (other.hasParam175()) {
                    bitField5_ |= 0x00004000;
                    param175_ = other.param175_;
                }
                if (other.hasParam176()) {
                    setParam176(other.getParam176());
                }
                if (other.hasParam177()) {
                    bitField5_ |= 0x00010000;
                    param177_ = other.param177_;
                }
                if (other.hasParam178()) {
                    setParam178(other.getParam178());
                }
                if (!other.param179_.isEmpty()) {
                    if (param179_.isEmpty()) {
                        param179_ = other.param179_;
                        bitField5_ &= ~0x00040000;
                    } else {
                        ensureInstalledPackageNameIsMutable();
                        param179_.addAll(other.param179_);
                    }
                }
                if (other.hasGoogleAdvertisingLimitedTrackingEnabled()) {
                    setGoogleAdvertisingLimitedTrackingEnabled(other.getGoogleAdvertisingLimitedTrackingEnabled());
                }
                if (other.hasParam181()) {
                    bitField5_ |= 0x00100000;
                    param181_ = other.param181_;
                }
                if (other.hasParam182()) {
                    setParam182(other.getParam182());
                }
                if (other.hasParam183()) {
                    setParam183(other.getParam183());
                }
                if (other.hasParam184()) {
                    bitField5_ |= 0x00800000;
                    param184_ = other.param184_;
                }
                if (other.hasParam185()) {
                    setParam185(other.getParam185());
                }
                if (other.hasParam186()) {
                    bitField5_ |= 0x02000000;
                    param186_ = other.param186_;
                }
                if (other.hasParam187()) {
                    setParam187(other.getParam187());
                }
                if (other.hasParam188()) {
                    bitField5_ |= 0x08000000;
                    param188_ = other.param188_;
                }
                if (other.hasParam189()) {
                    bitField5_ |= 0x10000000;
                    param189_ = other.param189_;
                }
                if (other.hasParam190()) {
                    setParam190(other.getParam190());
                }
                if (other.hasParam191()) {
                    setParam191(other.getParam191());
                }
                if (other.hasParam192()) {
                    setParam192(other.getParam192());
                }
                if (other.hasParam193()) {
                    bitField6_ |= 0x00000001;
                    param193_ = other.param193_;
                }
                if (other.hasParam194()) {
                    bitField6_ |= 0x00000002;
                    param194_ = other.param194_;
                }
                if (other.hasParam195()) {
                    setParam195(other.getParam195());
                }
                if (other.hasParam196()) {
                    setParam196(other.getParam196());
                }
                if (other.hasParam197()) {
                    bitField6_ |= 0x00000010;
                    param197_ = other.param197_;
                }
                if (other.hasParam198()) {
                    setParam198(other.getParam198());
                }
                if (other.hasParam199()) {
                    bitField6_ |= 0x00000040;
                    param199_ = other.param199_;
                }
                if (other.hasParam200()) {
                    bitField6_ |= 0x00000080;
                    param200_ = other.param200_;
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ClientParameters parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClientParameters) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasAction() {
                return (bitField0_ & 0x00000001) == 0x00000001;
            }

            public long getAction() {
                return param1_;
            }

            public Builder setAction(long value) {
                bitField0_ |= 0x00000001;
                param1_ = value;
                return this;
            }

            public Builder clearAction() {
                bitField0_ &= ~0x00000001;
                param1_ = 0L;
                return this;
            }

            public boolean hasParam2() {
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public long getParam2() {
                return param2_;
            }

            public Builder setParam2(long value) {
                bitField0_ |= 0x00000002;
                param2_ = value;
                return this;
            }

            public Builder clearParam2() {
                bitField0_ &= ~0x00000002;
                param2_ = 10L;
                return this;
            }

            public boolean hasElement() {
                return (bitField0_ & 0x00000004) == 0x00000004;
            }

            public long getElement() {
                return param3_;
            }

            public Builder setElement(long value) {
                bitField0_ |= 0x00000004;
                param3_ = value;
                return this;
            }

            public Builder clearElement() {
                bitField0_ &= ~0x00000004;
                param3_ = 0L;
                return this;
            }

            public boolean hasParam4() {
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            public long getParam4() {
                return param4_;
            }

            public Builder setParam4(long value) {
                bitField0_ |= 0x00000008;
                param4_ = value;
                return this;
            }

            public Builder clearParam4() {
                bitField0_ &= ~0x00000008;
                param4_ = 2022L;
                return this;
            }

            private void ensureParam5IsMutable() {
                if ((bitField0_ & 0x00000010) != 0x00000010) {
                    param5_ = new LazyStringArrayList(param5_);
                    bitField0_ |= 0x00000010;
                }
            }

            public List<String> getParam5List() {
                return Collections.unmodifiableList(param5_);
            }

            public int getParam5Count() {
                return param5_.size();
            }

            public Builder addParam5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParam5IsMutable();
                param5_.add(value);
                return this;
            }

            public Builder addAllParam5(Iterable<String> values) {
                ensureParam5IsMutable();
                AbstractMessageLite.Builder.addAll(values, param5_);
                return this;
            }

            public Builder clearParam5() {
                param5_ = LazyStringArrayList.EMPTY;
                bitField0_ &= ~0x00000010;
                return this;
            }

            public boolean hasTimestamp() {
                return (bitField0_ & 0x00000020) == 0x00000020;
            }

            public long getTimestamp() {
                return param6_;
            }

            public Builder setTimestamp(long value) {
                bitField0_ |= 0x00000020;
                param6_ = value;
                return this;
            }

            public Builder clearTimestamp() {
                bitField0_ &= ~0x00000020;
                param6_ = 0L;
                return this;
            }

            public boolean hasLicenseType() {
                return (bitField0_ & 0x00000040) == 0x00000040;
            }

            public long getLicenseType() {
                return param7_;
            }

            public Builder setLicenseType(long value) {
                bitField0_ |= 0x00000040;
                param7_ = value;
                return this;
            }

            public Builder clearLicenseType() {
                bitField0_ &= ~0x00000040;
                param7_ = 0L;
                return this;
            }

            public boolean hasProductId() {
                return (bitField0_ & 0x00000080) == 0x00000080;
            }

            public long getProductId() {
                return param8_;
            }

            public Builder setProductId(long value) {
                bitField0_ |= 0x00000080;
                param8_ = value;
                return this;
            }

            public Builder clearProductId() {
                bitField0_ &= ~0x00000080;
                param8_ = 0L;
                return this;
            }

            public boolean hasInternalVersion() {
                return (bitField0_ & 0x00000100) == 0x00000100;
            }

            public long getInternalVersion() {
                return param9_;
            }

            public Builder setInternalVersion(long value) {
                bitField0_ |= 0x00000100;
                param9_ = value;
                return this;
            }

            public Builder clearInternalVersion() {
                bitField0_ &= ~0x00000100;
                param9_ = 0L;
                return this;
            }

            public boolean hasParam10() {
                return (bitField0_ & 0x00000200) == 0x00000200;
            }

            public String getParam10() {
                Object ref = param10_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param10_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam10(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                param10_ = value;
                return this;
            }

            public Builder setParam10Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                param10_ = value;
                return this;
            }

            public Builder clearParam10() {
                bitField0_ &= ~0x00000200;
                param10_ = getDefaultInstance().getParam10();
                return this;
            }

            public boolean hasParam11() {
                return (bitField0_ & 0x00000400) == 0x00000400;
            }

            public String getParam11() {
                Object ref = param11_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param11_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam11(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                param11_ = value;
                return this;
            }

            public Builder setParam11Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                param11_ = value;
                return this;
            }

            public Builder clearParam11() {
                bitField0_ &= ~0x00000400;
                param11_ = getDefaultInstance().getParam11();
                return this;
            }

            private void ensureParam12IsMutable() {
                if ((bitField0_ & 0x00000800) != 0x00000800) {
                    param12_ = new ArrayList<Integer>(param12_);
                    bitField0_ |= 0x00000800;
                }
            }

            public List<Integer> getParam12List() {
                return Collections.unmodifiableList(param12_);
            }

            public int getParam12Count() {
                return param12_.size();
            }

            public Builder addParam12(int value) {
                ensureParam12IsMutable();
                param12_.add(value);
                return this;
            }

            public Builder addAllParam12(Iterable<? extends Integer> values) {
                ensureParam12IsMutable();
                AbstractMessageLite.Builder.addAll(values, param12_);
                return this;
            }

            public Builder clearParam12() {
                param12_ = Collections.emptyList();
                bitField0_ &= ~0x00000800;
                return this;
            }

            public boolean hasDeviceType() {
                return (bitField0_ & 0x00001000) == 0x00001000;
            }

            public long getDeviceType() {
                return param13_;
            }

            public Builder setDeviceType(long value) {
                bitField0_ |= 0x00001000;
                param13_ = value;
                return this;
            }

            public Builder clearDeviceType() {
                bitField0_ &= ~0x00001000;
                param13_ = 0L;
                return this;
            }

            public boolean hasScreenDpi() {
                return (bitField0_ & 0x00002000) == 0x00002000;
            }

            public long getScreenDpi() {
                return param14_;
            }

            public Builder setScreenDpi(long value) {
                bitField0_ |= 0x00002000;
                param14_ = value;
                return this;
            }

            public Builder clearScreenDpi() {
                bitField0_ &= ~0x00002000;
                param14_ = 0L;
                return this;
            }

            public boolean hasParam15() {
                return (bitField0_ & 0x00004000) == 0x00004000;
            }

            public long getParam15() {
                return param15_;
            }

            public Builder setParam15(long value) {
                bitField0_ |= 0x00004000;
                param15_ = value;
                return this;
            }

            public Builder clearParam15() {
                bitField0_ &= ~0x00004000;
                param15_ = 0L;
                return this;
            }

            public boolean hasParam16() {
                return (bitField0_ & 0x00008000) == 0x00008000;
            }

            public String getParam16() {
                Object ref = param16_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param16_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam16(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                param16_ = value;
                return this;
            }

            public Builder setParam16Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                param16_ = value;
                return this;
            }

            public Builder clearParam16() {
                bitField0_ &= ~0x00008000;
                param16_ = getDefaultInstance().getParam16();
                return this;
            }

            public boolean hasParam17() {
                return (bitField0_ & 0x00010000) == 0x00010000;
            }

            public long getParam17() {
                return param17_;
            }

            public Builder setParam17(long value) {
                bitField0_ |= 0x00010000;
                param17_ = value;
                return this;
            }

            public Builder clearParam17() {
                bitField0_ &= ~0x00010000;
                param17_ = 0L;
                return this;
            }

            public boolean hasParam18() {
                return (bitField0_ & 0x00020000) == 0x00020000;
            }

            public long getParam18() {
                return param18_;
            }

            public Builder setParam18(long value) {
                bitField0_ |= 0x00020000;
                param18_ = value;
                return this;
            }

            public Builder clearParam18() {
                bitField0_ &= ~0x00020000;
                param18_ = 0L;
                return this;
            }

            public boolean hasParam19() {
                return (bitField0_ & 0x00040000) == 0x00040000;
            }

            public long getParam19() {
                return param19_;
            }

            public Builder setParam19(long value) {
                bitField0_ |= 0x00040000;
                param19_ = value;
                return this;
            }

            public Builder clearParam19() {
                bitField0_ &= ~0x00040000;
                param19_ = 0L;
                return this;
            }

            public boolean hasParam20() {
                return (bitField0_ & 0x00080000) == 0x00080000;
            }

            public long getParam20() {
                return param20_;
            }

            public Builder setParam20(long value) {
                bitField0_ |= 0x00080000;
                param20_ = value;
                return this;
            }

            public Builder clearParam20() {
                bitField0_ &= ~0x00080000;
                param20_ = 0L;
                return this;
            }

            public boolean hasParam21() {
                return (bitField0_ & 0x00100000) == 0x00100000;
            }

            public long getParam21() {
                return param21_;
            }

            public Builder setParam21(long value) {
                bitField0_ |= 0x00100000;
                param21_ = value;
                return this;
            }

            public Builder clearParam21() {
                bitField0_ &= ~0x00100000;
                param21_ = 24L;
                return this;
            }

            public boolean hasParam22() {
                return (bitField0_ & 0x00200000) == 0x00200000;
            }

            public long getParam22() {
                return param22_;
            }

            public Builder setParam22(long value) {
                bitField0_ |= 0x00200000;
                param22_ = value;
                return this;
            }

            public Builder clearParam22() {
                bitField0_ &= ~0x00200000;
                param22_ = 0L;
                return this;
            }

            public boolean hasPartnerId() {
                return (bitField0_ & 0x00400000) == 0x00400000;
            }

            public String getPartnerId() {
                Object ref = param23_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param23_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setPartnerId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                param23_ = value;
                return this;
            }

            public Builder setPartnerIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                param23_ = value;
                return this;
            }

            public Builder clearPartnerId() {
                bitField0_ &= ~0x00400000;
                param23_ = getDefaultInstance().getPartnerId();
                return this;
            }

            public boolean hasParam24() {
                return (bitField0_ & 0x00800000) == 0x00800000;
            }

            public long getParam24() {
                return param24_;
            }

            public Builder setParam24(long value) {
                bitField0_ |= 0x00800000;
                param24_ = value;
                return this;
            }

            public Builder clearParam24() {
                bitField0_ &= ~0x00800000;
                param24_ = 0L;
                return this;
            }

            public boolean hasGoogleAccount() {
                return (bitField0_ & 0x01000000) == 0x01000000;
            }

            public String getGoogleAccount() {
                Object ref = param25_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param25_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setGoogleAccount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01000000;
                param25_ = value;
                return this;
            }

            public Builder setGoogleAccountBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01000000;
                param25_ = value;
                return this;
            }

            public Builder clearGoogleAccount() {
                bitField0_ &= ~0x01000000;
                param25_ = getDefaultInstance().getGoogleAccount();
                return this;
            }

            public boolean hasAndroidHardwareId() {
                return (bitField0_ & 0x02000000) == 0x02000000;
            }

            public String getAndroidHardwareId() {
                Object ref = param26_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param26_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setAndroidHardwareId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02000000;
                param26_ = value;
                return this;
            }

            public Builder setAndroidHardwareIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02000000;
                param26_ = value;
                return this;
            }

            public Builder clearAndroidHardwareId() {
                bitField0_ &= ~0x02000000;
                param26_ = getDefaultInstance().getAndroidHardwareId();
                return this;
            }

            public boolean hasParam27() {
                return (bitField0_ & 0x04000000) == 0x04000000;
            }

            public long getParam27() {
                return param27_;
            }

            public Builder setParam27(long value) {
                bitField0_ |= 0x04000000;
                param27_ = value;
                return this;
            }

            public Builder clearParam27() {
                bitField0_ &= ~0x04000000;
                param27_ = 0L;
                return this;
            }

            public boolean hasParam28() {
                return (bitField0_ & 0x08000000) == 0x08000000;
            }

            public long getParam28() {
                return param28_;
            }

            public Builder setParam28(long value) {
                bitField0_ |= 0x08000000;
                param28_ = value;
                return this;
            }

            public Builder clearParam28() {
                bitField0_ &= ~0x08000000;
                param28_ = 0L;
                return this;
            }

            public boolean hasAmsGuid() {
                return (bitField0_ & 0x10000000) == 0x10000000;
            }

            public String getAmsGuid() {
                Object ref = param29_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param29_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setAmsGuid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10000000;
                param29_ = value;
                return this;
            }

            public Builder setAmsGuidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10000000;
                param29_ = value;
                return this;
            }

            public Builder clearAmsGuid() {
                bitField0_ &= ~0x10000000;
                param29_ = getDefaultInstance().getAmsGuid();
                return this;
            }

            public boolean hasProgramLanguageIsoCode() {
                return (bitField0_ & 0x20000000) == 0x20000000;
            }

            public String getProgramLanguageIsoCode() {
                Object ref = param30_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param30_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setProgramLanguageIsoCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20000000;
                param30_ = value;
                return this;
            }

            public Builder setProgramLanguageIsoCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20000000;
                param30_ = value;
                return this;
            }

            public Builder clearProgramLanguageIsoCode() {
                bitField0_ &= ~0x20000000;
                param30_ = getDefaultInstance().getProgramLanguageIsoCode();
                return this;
            }

            public boolean hasMarketingVersion() {
                return (bitField0_ & 0x40000000) == 0x40000000;
            }

            public String getMarketingVersion() {
                Object ref = param31_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param31_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setMarketingVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x40000000;
                param31_ = value;
                return this;
            }

            public Builder setMarketingVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x40000000;
                param31_ = value;
                return this;
            }

            public Builder clearMarketingVersion() {
                bitField0_ &= ~0x40000000;
                param31_ = getDefaultInstance().getMarketingVersion();
                return this;
            }

            public boolean hasParam32() {
                return (bitField0_ & 0x80000000) == 0x80000000;
            }

            public long getParam32() {
                return param32_;
            }

            public Builder setParam32(long value) {
                bitField0_ |= 0x80000000;
                param32_ = value;
                return this;
            }

            public Builder clearParam32() {
                bitField0_ &= ~0x80000000;
                param32_ = 0L;
                return this;
            }

            public boolean hasOfferwallVersion() {
                return (bitField1_ & 0x00000001) == 0x00000001;
            }

            public String getOfferwallVersion() {
                Object ref = param33_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param33_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setOfferwallVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00000001;
                param33_ = value;
                return this;
            }

            public Builder setOfferwallVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00000001;
                param33_ = value;
                return this;
            }

            public Builder clearOfferwallVersion() {
                bitField1_ &= ~0x00000001;
                param33_ = getDefaultInstance().getOfferwallVersion();
                return this;
            }

            public boolean hasParam34() {
                return (bitField1_ & 0x00000002) == 0x00000002;
            }

            public long getParam34() {
                return param34_;
            }

            public Builder setParam34(long value) {
                bitField1_ |= 0x00000002;
                param34_ = value;
                return this;
            }

            public Builder clearParam34() {
                bitField1_ &= ~0x00000002;
                param34_ = 0L;
                return this;
            }

            private void ensureParam35IsMutable() {
                if ((bitField1_ & 0x00000004) != 0x00000004) {
                    param35_ = new ArrayList<Integer>(param35_);
                    bitField1_ |= 0x00000004;
                }
            }

            public List<Integer> getParam35List() {
                return Collections.unmodifiableList(param35_);
            }

            public int getParam35Count() {
                return param35_.size();
            }

            public Builder addParam35(int value) {
                ensureParam35IsMutable();
                param35_.add(value);
                return this;
            }

            public Builder addAllParam35(Iterable<? extends Integer> values) {
                ensureParam35IsMutable();
                AbstractMessageLite.Builder.addAll(values, param35_);
                return this;
            }

            public Builder clearParam35() {
                param35_ = Collections.emptyList();
                bitField1_ &= ~0x00000004;
                return this;
            }

            public boolean hasParam36() {
                return (bitField1_ & 0x00000008) == 0x00000008;
            }

            public long getParam36() {
                return param36_;
            }

            public Builder setParam36(long value) {
                bitField1_ |= 0x00000008;
                param36_ = value;
                return this;
            }

            public Builder clearParam36() {
                bitField1_ &= ~0x00000008;
                param36_ = 0L;
                return this;
            }

            public boolean hasGoogleAdvertisingId() {
                return (bitField1_ & 0x00000010) == 0x00000010;
            }

            public String getGoogleAdvertisingId() {
                Object ref = param37_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param37_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setGoogleAdvertisingId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00000010;
                param37_ = value;
                return this;
            }

            public Builder setGoogleAdvertisingIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00000010;
                param37_ = value;
                return this;
            }

            public Builder clearGoogleAdvertisingId() {
                bitField1_ &= ~0x00000010;
                param37_ = getDefaultInstance().getGoogleAdvertisingId();
                return this;
            }

            public boolean hasParam38() {
                return (bitField1_ & 0x00000020) == 0x00000020;
            }

            public long getParam38() {
                return param38_;
            }

            public Builder setParam38(long value) {
                bitField1_ |= 0x00000020;
                param38_ = value;
                return this;
            }

            public Builder clearParam38() {
                bitField1_ &= ~0x00000020;
                param38_ = 0L;
                return this;
            }

            public boolean hasParam39() {
                return (bitField1_ & 0x00000040) == 0x00000040;
            }

            public long getParam39() {
                return param39_;
            }

            public Builder setParam39(long value) {
                bitField1_ |= 0x00000040;
                param39_ = value;
                return this;
            }

            public Builder clearParam39() {
                bitField1_ &= ~0x00000040;
                param39_ = 0L;
                return this;
            }

            public boolean hasParam40() {
                return (bitField1_ & 0x00000080) == 0x00000080;
            }

            public long getParam40() {
                return param40_;
            }

            public Builder setParam40(long value) {
                bitField1_ |= 0x00000080;
                param40_ = value;
                return this;
            }

            public Builder clearParam40() {
                bitField1_ &= ~0x00000080;
                param40_ = 0L;
                return this;
            }

            public boolean hasParam41() {
                return (bitField1_ & 0x00000100) == 0x00000100;
            }

            public long getParam41() {
                return param41_;
            }

            public Builder setParam41(long value) {
                bitField1_ |= 0x00000100;
                param41_ = value;
                return this;
            }

            public Builder clearParam41() {
                bitField1_ &= ~0x00000100;
                param41_ = 0L;
                return this;
            }

            public boolean hasParam42() {
                return (bitField1_ & 0x00000200) == 0x00000200;
            }

            public long getParam42() {
                return param42_;
            }

            public Builder setParam42(long value) {
                bitField1_ |= 0x00000200;
                param42_ = value;
                return this;
            }

            public Builder clearParam42() {
                bitField1_ &= ~0x00000200;
                param42_ = 0L;
                return this;
            }

            public boolean hasParam43() {
                return (bitField1_ & 0x00000400) == 0x00000400;
            }

            public long getParam43() {
                return param43_;
            }

            public Builder setParam43(long value) {
                bitField1_ |= 0x00000400;
                param43_ = value;
                return this;
            }

            public Builder clearParam43() {
                bitField1_ &= ~0x00000400;
                param43_ = 0L;
                return this;
            }

            public boolean hasParam44() {
                return (bitField1_ & 0x00000800) == 0x00000800;
            }

            public long getParam44() {
                return param44_;
            }

            public Builder setParam44(long value) {
                bitField1_ |= 0x00000800;
                param44_ = value;
                return this;
            }

            public Builder clearParam44() {
                bitField1_ &= ~0x00000800;
                param44_ = 1L;
                return this;
            }

            public boolean hasParam45() {
                return (bitField1_ & 0x00001000) == 0x00001000;
            }

            public long getParam45() {
                return param45_;
            }

            public Builder setParam45(long value) {
                bitField1_ |= 0x00001000;
                param45_ = value;
                return this;
            }

            public Builder clearParam45() {
                bitField1_ &= ~0x00001000;
                param45_ = 0L;
                return this;
            }

            public boolean hasParam46() {
                return (bitField1_ & 0x00002000) == 0x00002000;
            }

            public long getParam46() {
                return param46_;
            }

            public Builder setParam46(long value) {
                bitField1_ |= 0x00002000;
                param46_ = value;
                return this;
            }

            public Builder clearParam46() {
                bitField1_ &= ~0x00002000;
                param46_ = 0L;
                return this;
            }

            public boolean hasParam47() {
                return (bitField1_ & 0x00004000) == 0x00004000;
            }

            public long getParam47() {
                return param47_;
            }

            public Builder setParam47(long value) {
                bitField1_ |= 0x00004000;
                param47_ = value;
                return this;
            }

            public Builder clearParam47() {
                bitField1_ &= ~0x00004000;
                param47_ = 0L;
                return this;
            }

            public boolean hasMobileCarrier() {
                return (bitField1_ & 0x00008000) == 0x00008000;
            }

            public String getMobileCarrier() {
                Object ref = param48_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param48_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setMobileCarrier(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00008000;
                param48_ = value;
                return this;
            }

            public Builder setMobileCarrierBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00008000;
                param48_ = value;
                return this;
            }

            public Builder clearMobileCarrier() {
                bitField1_ &= ~0x00008000;
                param48_ = getDefaultInstance().getMobileCarrier();
                return this;
            }

            public boolean hasDeviceManufacturer() {
                return (bitField1_ & 0x00010000) == 0x00010000;
            }

            public String getDeviceManufacturer() {
                Object ref = param49_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param49_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setDeviceManufacturer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00010000;
                param49_ = value;
                return this;
            }

            public Builder setDeviceManufacturerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00010000;
                param49_ = value;
                return this;
            }

            public Builder clearDeviceManufacturer() {
                bitField1_ &= ~0x00010000;
                param49_ = getDefaultInstance().getDeviceManufacturer();
                return this;
            }

            public boolean hasParam50() {
                return (bitField1_ & 0x00020000) == 0x00020000;
            }

            public long getParam50() {
                return param50_;
            }

            public Builder setParam50(long value) {
                bitField1_ |= 0x00020000;
                param50_ = value;
                return this;
            }

            public Builder clearParam50() {
                bitField1_ &= ~0x00020000;
                param50_ = 0L;
                return this;
            }

            public boolean hasParam51() {
                return (bitField1_ & 0x00040000) == 0x00040000;
            }

            public long getParam51() {
                return param51_;
            }

            public Builder setParam51(long value) {
                bitField1_ |= 0x00040000;
                param51_ = value;
                return this;
            }

            public Builder clearParam51() {
                bitField1_ &= ~0x00040000;
                param51_ = -1L;
                return this;
            }

            public boolean hasParam52() {
                return (bitField1_ & 0x00080000) == 0x00080000;
            }

            public long getParam52() {
                return param52_;
            }

            public Builder setParam52(long value) {
                bitField1_ |= 0x00080000;
                param52_ = value;
                return this;
            }

            public Builder clearParam52() {
                bitField1_ &= ~0x00080000;
                param52_ = 0L;
                return this;
            }

            public boolean hasDeviceModel() {
                return (bitField1_ & 0x00100000) == 0x00100000;
            }

            public String getDeviceModel() {
                Object ref = param53_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param53_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setDeviceModel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00100000;
                param53_ = value;
                return this;
            }

            public Builder setDeviceModelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00100000;
                param53_ = value;
                return this;
            }

            public Builder clearDeviceModel() {
                bitField1_ &= ~0x00100000;
                param53_ = getDefaultInstance().getDeviceModel();
                return this;
            }

            public boolean hasClientIp() {
                return (bitField1_ & 0x00200000) == 0x00200000;
            }

            public String getClientIp() {
                Object ref = param54_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param54_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setClientIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00200000;
                param54_ = value;
                return this;
            }

            public Builder setClientIpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00200000;
                param54_ = value;
                return this;
            }

            public Builder clearClientIp() {
                bitField1_ &= ~0x00200000;
                param54_ = getDefaultInstance().getClientIp();
                return this;
            }

            public boolean hasApplicationId() {
                return (bitField1_ & 0x00400000) == 0x00400000;
            }

            public String getApplicationId() {
                Object ref = param55_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param55_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setApplicationId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00400000;
                param55_ = value;
                return this;
            }

            public Builder setApplicationIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x00400000;
                param55_ = value;
                return this;
            }

            public Builder clearApplicationId() {
                bitField1_ &= ~0x00400000;
                param55_ = getDefaultInstance().getApplicationId();
                return this;
            }

            public boolean hasParam56() {
                return (bitField1_ & 0x00800000) == 0x00800000;
            }

            public long getParam56() {
                return param56_;
            }

            public Builder setParam56(long value) {
                bitField1_ |= 0x00800000;
                param56_ = value;
                return this;
            }

            public Builder clearParam56() {
                bitField1_ &= ~0x00800000;
                param56_ = 0L;
                return this;
            }

            public boolean hasParam57() {
                return (bitField1_ & 0x01000000) == 0x01000000;
            }

            public String getParam57() {
                Object ref = param57_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param57_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam57(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x01000000;
                param57_ = value;
                return this;
            }

            public Builder setParam57Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x01000000;
                param57_ = value;
                return this;
            }

            public Builder clearParam57() {
                bitField1_ &= ~0x01000000;
                param57_ = getDefaultInstance().getParam57();
                return this;
            }

            public boolean hasParam58() {
                return (bitField1_ & 0x02000000) == 0x02000000;
            }

            public String getParam58() {
                Object ref = param58_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param58_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam58(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x02000000;
                param58_ = value;
                return this;
            }

            public Builder setParam58Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x02000000;
                param58_ = value;
                return this;
            }

            public Builder clearParam58() {
                bitField1_ &= ~0x02000000;
                param58_ = getDefaultInstance().getParam58();
                return this;
            }

            public boolean hasParam59() {
                return (bitField1_ & 0x04000000) == 0x04000000;
            }

            public long getParam59() {
                return param59_;
            }

            public Builder setParam59(long value) {
                bitField1_ |= 0x04000000;
                param59_ = value;
                return this;
            }

            public Builder clearParam59() {
                bitField1_ &= ~0x04000000;
                param59_ = 0L;
                return this;
            }

            public boolean hasParam60() {
                return (bitField1_ & 0x08000000) == 0x08000000;
            }

            public String getParam60() {
                Object ref = param60_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param60_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam60(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x08000000;
                param60_ = value;
                return this;
            }

            public Builder setParam60Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x08000000;
                param60_ = value;
                return this;
            }

            public Builder clearParam60() {
                bitField1_ &= ~0x08000000;
                param60_ = getDefaultInstance().getParam60();
                return this;
            }

            public boolean hasParam61() {
                return (bitField1_ & 0x10000000) == 0x10000000;
            }

            public String getParam61() {
                Object ref = param61_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param61_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam61(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x10000000;
                param61_ = value;
                return this;
            }

            public Builder setParam61Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x10000000;
                param61_ = value;
                return this;
            }

            public Builder clearParam61() {
                bitField1_ &= ~0x10000000;
                param61_ = getDefaultInstance().getParam61();
                return this;
            }

            public boolean hasParam62() {
                return (bitField1_ & 0x20000000) == 0x20000000;
            }

            public String getParam62() {
                Object ref = param62_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param62_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam62(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x20000000;
                param62_ = value;
                return this;
            }

            public Builder setParam62Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x20000000;
                param62_ = value;
                return this;
            }

            public Builder clearParam62() {
                bitField1_ &= ~0x20000000;
                param62_ = getDefaultInstance().getParam62();
                return this;
            }

            public boolean hasParam63() {
                return (bitField1_ & 0x40000000) == 0x40000000;
            }

            public String getParam63() {
                Object ref = param63_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param63_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam63(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x40000000;
                param63_ = value;
                return this;
            }

            public Builder setParam63Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x40000000;
                param63_ = value;
                return this;
            }

            public Builder clearParam63() {
                bitField1_ &= ~0x40000000;
                param63_ = getDefaultInstance().getParam63();
                return this;
            }

            public boolean hasParam64() {
                return (bitField1_ & 0x80000000) == 0x80000000;
            }

            public String getParam64() {
                Object ref = param64_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param64_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam64(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x80000000;
                param64_ = value;
                return this;
            }

            public Builder setParam64Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField1_ |= 0x80000000;
                param64_ = value;
                return this;
            }

            public Builder clearParam64() {
                bitField1_ &= ~0x80000000;
                param64_ = getDefaultInstance().getParam64();
                return this;
            }

            public boolean hasParam65() {
                return (bitField2_ & 0x00000001) == 0x00000001;
            }

            public String getParam65() {
                Object ref = param65_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param65_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam65(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000001;
                param65_ = value;
                return this;
            }

            public Builder setParam65Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000001;
                param65_ = value;
                return this;
            }

            public Builder clearParam65() {
                bitField2_ &= ~0x00000001;
                param65_ = getDefaultInstance().getParam65();
                return this;
            }

            public boolean hasParam66() {
                return (bitField2_ & 0x00000002) == 0x00000002;
            }

            public String getParam66() {
                Object ref = param66_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param66_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam66(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000002;
                param66_ = value;
                return this;
            }

            public Builder setParam66Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000002;
                param66_ = value;
                return this;
            }

            public Builder clearParam66() {
                bitField2_ &= ~0x00000002;
                param66_ = getDefaultInstance().getParam66();
                return this;
            }

            public boolean hasParam67() {
                return (bitField2_ & 0x00000004) == 0x00000004;
            }

            public long getParam67() {
                return param67_;
            }

            public Builder setParam67(long value) {
                bitField2_ |= 0x00000004;
                param67_ = value;
                return this;
            }

            public Builder clearParam67() {
                bitField2_ &= ~0x00000004;
                param67_ = 0L;
                return this;
            }

            public boolean hasParam68() {
                return (bitField2_ & 0x00000008) == 0x00000008;
            }

            public long getParam68() {
                return param68_;
            }

            public Builder setParam68(long value) {
                bitField2_ |= 0x00000008;
                param68_ = value;
                return this;
            }

            public Builder clearParam68() {
                bitField2_ &= ~0x00000008;
                param68_ = 0L;
                return this;
            }

            public boolean hasParam69() {
                return (bitField2_ & 0x00000010) == 0x00000010;
            }

            public String getParam69() {
                Object ref = param69_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param69_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam69(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000010;
                param69_ = value;
                return this;
            }

            public Builder setParam69Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000010;
                param69_ = value;
                return this;
            }

            public Builder clearParam69() {
                bitField2_ &= ~0x00000010;
                param69_ = getDefaultInstance().getParam69();
                return this;
            }

            public boolean hasParam70() {
                return (bitField2_ & 0x00000020) == 0x00000020;
            }

            public long getParam70() {
                return param70_;
            }

            public Builder setParam70(long value) {
                bitField2_ |= 0x00000020;
                param70_ = value;
                return this;
            }

            public Builder clearParam70() {
                bitField2_ &= ~0x00000020;
                param70_ = 0L;
                return this;
            }

            public boolean hasParam71() {
                return (bitField2_ & 0x00000040) == 0x00000040;
            }

            public long getParam71() {
                return param71_;
            }

            public Builder setParam71(long value) {
                bitField2_ |= 0x00000040;
                param71_ = value;
                return this;
            }

            public Builder clearParam71() {
                bitField2_ &= ~0x00000040;
                param71_ = 0L;
                return this;
            }

            public boolean hasParam72() {
                return (bitField2_ & 0x00000080) == 0x00000080;
            }

            public long getParam72() {
                return param72_;
            }

            public Builder setParam72(long value) {
                bitField2_ |= 0x00000080;
                param72_ = value;
                return this;
            }

            public Builder clearParam72() {
                bitField2_ &= ~0x00000080;
                param72_ = 0L;
                return this;
            }

            public boolean hasParam73() {
                return (bitField2_ & 0x00000100) == 0x00000100;
            }

            public long getParam73() {
                return param73_;
            }

            public Builder setParam73(long value) {
                bitField2_ |= 0x00000100;
                param73_ = value;
                return this;
            }

            public Builder clearParam73() {
                bitField2_ &= ~0x00000100;
                param73_ = 0L;
                return this;
            }

            public boolean hasParam74() {
                return (bitField2_ & 0x00000200) == 0x00000200;
            }

            public String getParam74() {
                Object ref = param74_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param74_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam74(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000200;
                param74_ = value;
                return this;
            }

            public Builder setParam74Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000200;
                param74_ = value;
                return this;
            }

            public Builder clearParam74() {
                bitField2_ &= ~0x00000200;
                param74_ = getDefaultInstance().getParam74();
                return this;
            }

            public boolean hasParam75() {
                return (bitField2_ & 0x00000400) == 0x00000400;
            }

            public String getParam75() {
                Object ref = param75_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param75_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam75(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000400;
                param75_ = value;
                return this;
            }

            public Builder setParam75Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000400;
                param75_ = value;
                return this;
            }

            public Builder clearParam75() {
                bitField2_ &= ~0x00000400;
                param75_ = getDefaultInstance().getParam75();
                return this;
            }

            public boolean hasParam76() {
                return (bitField2_ & 0x00000800) == 0x00000800;
            }

            public String getParam76() {
                Object ref = param76_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param76_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam76(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000800;
                param76_ = value;
                return this;
            }

            public Builder setParam76Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00000800;
                param76_ = value;
                return this;
            }

            public Builder clearParam76() {
                bitField2_ &= ~0x00000800;
                param76_ = getDefaultInstance().getParam76();
                return this;
            }

            public boolean hasParam77() {
                return (bitField2_ & 0x00001000) == 0x00001000;
            }

            public String getParam77() {
                Object ref = param77_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param77_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam77(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00001000;
                param77_ = value;
                return this;
            }

            public Builder setParam77Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00001000;
                param77_ = value;
                return this;
            }

            public Builder clearParam77() {
                bitField2_ &= ~0x00001000;
                param77_ = getDefaultInstance().getParam77();
                return this;
            }

            public boolean hasParam78() {
                return (bitField2_ & 0x00002000) == 0x00002000;
            }

            public String getParam78() {
                Object ref = param78_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param78_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam78(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00002000;
                param78_ = value;
                return this;
            }

            public Builder setParam78Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00002000;
                param78_ = value;
                return this;
            }

            public Builder clearParam78() {
                bitField2_ &= ~0x00002000;
                param78_ = getDefaultInstance().getParam78();
                return this;
            }

            public boolean hasParam79() {
                return (bitField2_ & 0x00004000) == 0x00004000;
            }

            public long getParam79() {
                return param79_;
            }

            public Builder setParam79(long value) {
                bitField2_ |= 0x00004000;
                param79_ = value;
                return this;
            }

            public Builder clearParam79() {
                bitField2_ &= ~0x00004000;
                param79_ = 0L;
                return this;
            }

            public boolean hasParam80() {
                return (bitField2_ & 0x00008000) == 0x00008000;
            }

            public long getParam80() {
                return param80_;
            }

            public Builder setParam80(long value) {
                bitField2_ |= 0x00008000;
                param80_ = value;
                return this;
            }

            public Builder clearParam80() {
                bitField2_ &= ~0x00008000;
                param80_ = 0L;
                return this;
            }

            public boolean hasParam81() {
                return (bitField2_ & 0x00010000) == 0x00010000;
            }

            public long getParam81() {
                return param81_;
            }

            public Builder setParam81(long value) {
                bitField2_ |= 0x00010000;
                param81_ = value;
                return this;
            }

            public Builder clearParam81() {
                bitField2_ &= ~0x00010000;
                param81_ = 0L;
                return this;
            }

            public boolean hasParam82() {
                return (bitField2_ & 0x00020000) == 0x00020000;
            }

            public long getParam82() {
                return param82_;
            }

            public Builder setParam82(long value) {
                bitField2_ |= 0x00020000;
                param82_ = value;
                return this;
            }

            public Builder clearParam82() {
                bitField2_ &= ~0x00020000;
                param82_ = 0L;
                return this;
            }

            public boolean hasParam83() {
                return (bitField2_ & 0x00040000) == 0x00040000;
            }

            public long getParam83() {
                return param83_;
            }

            public Builder setParam83(long value) {
                bitField2_ |= 0x00040000;
                param83_ = value;
                return this;
            }

            public Builder clearParam83() {
                bitField2_ &= ~0x00040000;
                param83_ = 0L;
                return this;
            }

            public boolean hasParam84() {
                return (bitField2_ & 0x00080000) == 0x00080000;
            }

            public long getParam84() {
                return param84_;
            }

            public Builder setParam84(long value) {
                bitField2_ |= 0x00080000;
                param84_ = value;
                return this;
            }

            public Builder clearParam84() {
                bitField2_ &= ~0x00080000;
                param84_ = 0L;
                return this;
            }

            public boolean hasParam85() {
                return (bitField2_ & 0x00100000) == 0x00100000;
            }

            public long getParam85() {
                return param85_;
            }

            public Builder setParam85(long value) {
                bitField2_ |= 0x00100000;
                param85_ = value;
                return this;
            }

            public Builder clearParam85() {
                bitField2_ &= ~0x00100000;
                param85_ = 0L;
                return this;
            }

            public boolean hasParam86() {
                return (bitField2_ & 0x00200000) == 0x00200000;
            }

            public long getParam86() {
                return param86_;
            }

            public Builder setParam86(long value) {
                bitField2_ |= 0x00200000;
                param86_ = value;
                return this;
            }

            public Builder clearParam86() {
                bitField2_ &= ~0x00200000;
                param86_ = 0L;
                return this;
            }

            public boolean hasParam87() {
                return (bitField2_ & 0x00400000) == 0x00400000;
            }

            public String getParam87() {
                Object ref = param87_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param87_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam87(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00400000;
                param87_ = value;
                return this;
            }

            public Builder setParam87Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x00400000;
                param87_ = value;
                return this;
            }

            public Builder clearParam87() {
                bitField2_ &= ~0x00400000;
                param87_ = getDefaultInstance().getParam87();
                return this;
            }

            public boolean hasParam88() {
                return (bitField2_ & 0x00800000) == 0x00800000;
            }

            public long getParam88() {
                return param88_;
            }

            public Builder setParam88(long value) {
                bitField2_ |= 0x00800000;
                param88_ = value;
                return this;
            }

            public Builder clearParam88() {
                bitField2_ &= ~0x00800000;
                param88_ = 0L;
                return this;
            }

            public boolean hasParam89() {
                return (bitField2_ & 0x01000000) == 0x01000000;
            }

            public String getParam89() {
                Object ref = param89_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param89_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam89(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x01000000;
                param89_ = value;
                return this;
            }

            public Builder setParam89Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x01000000;
                param89_ = value;
                return this;
            }

            public Builder clearParam89() {
                bitField2_ &= ~0x01000000;
                param89_ = getDefaultInstance().getParam89();
                return this;
            }

            public boolean hasParam90() {
                return (bitField2_ & 0x02000000) == 0x02000000;
            }

            public long getParam90() {
                return param90_;
            }

            public Builder setParam90(long value) {
                bitField2_ |= 0x02000000;
                param90_ = value;
                return this;
            }

            public Builder clearParam90() {
                bitField2_ &= ~0x02000000;
                param90_ = 0L;
                return this;
            }

            public boolean hasParam91() {
                return (bitField2_ & 0x04000000) == 0x04000000;
            }

            public String getParam91() {
                Object ref = param91_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param91_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam91(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x04000000;
                param91_ = value;
                return this;
            }

            public Builder setParam91Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField2_ |= 0x04000000;
                param91_ = value;
                return this;
            }

            public Builder clearParam91() {
                bitField2_ &= ~0x04000000;
                param91_ = getDefaultInstance().getParam91();
                return this;
            }

            public boolean hasParam92() {
                return (bitField2_ & 0x08000000) == 0x08000000;
            }

            public long getParam92() {
                return param92_;
            }

            public Builder setParam92(long value) {
                bitField2_ |= 0x08000000;
                param92_ = value;
                return this;
            }

            public Builder clearParam92() {
                bitField2_ &= ~0x08000000;
                param92_ = 0L;
                return this;
            }

            public boolean hasParam93() {
                return (bitField2_ & 0x10000000) == 0x10000000;
            }

            public long getParam93() {
                return param93_;
            }

            public Builder setParam93(long value) {
                bitField2_ |= 0x10000000;
                param93_ = value;
                return this;
            }

            public Builder clearParam93() {
                bitField2_ &= ~0x10000000;
                param93_ = 0L;
                return this;
            }

            public boolean hasParam94() {
                return (bitField2_ & 0x20000000) == 0x20000000;
            }

            public long getParam94() {
                return param94_;
            }

            public Builder setParam94(long value) {
                bitField2_ |= 0x20000000;
                param94_ = value;
                return this;
            }

            public Builder clearParam94() {
                bitField2_ &= ~0x20000000;
                param94_ = 0L;
                return this;
            }

            public boolean hasParam95() {
                return (bitField2_ & 0x40000000) == 0x40000000;
            }

            public long getParam95() {
                return param95_;
            }

            public Builder setParam95(long value) {
                bitField2_ |= 0x40000000;
                param95_ = value;
                return this;
            }

            public Builder clearParam95() {
                bitField2_ &= ~0x40000000;
                param95_ = 0L;
                return this;
            }

            public boolean hasParam96() {
                return (bitField2_ & 0x80000000) == 0x80000000;
            }

            public long getParam96() {
                return param96_;
            }

            public Builder setParam96(long value) {
                bitField2_ |= 0x80000000;
                param96_ = value;
                return this;
            }

            public Builder clearParam96() {
                bitField2_ &= ~0x80000000;
                param96_ = 0L;
                return this;
            }

            public boolean hasParam97() {
                return (bitField3_ & 0x00000001) == 0x00000001;
            }

            public String getParam97() {
                Object ref = param97_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param97_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam97(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000001;
                param97_ = value;
                return this;
            }

            public Builder setParam97Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000001;
                param97_ = value;
                return this;
            }

            public Builder clearParam97() {
                bitField3_ &= ~0x00000001;
                param97_ = getDefaultInstance().getParam97();
                return this;
            }

            public boolean hasParam98() {
                return (bitField3_ & 0x00000002) == 0x00000002;
            }

            public long getParam98() {
                return param98_;
            }

            public Builder setParam98(long value) {
                bitField3_ |= 0x00000002;
                param98_ = value;
                return this;
            }

            public Builder clearParam98() {
                bitField3_ &= ~0x00000002;
                param98_ = 0L;
                return this;
            }

            public boolean hasParam99() {
                return (bitField3_ & 0x00000004) == 0x00000004;
            }

            public long getParam99() {
                return param99_;
            }

            public Builder setParam99(long value) {
                bitField3_ |= 0x00000004;
                param99_ = value;
                return this;
            }

            public Builder clearParam99() {
                bitField3_ &= ~0x00000004;
                param99_ = 0L;
                return this;
            }

            public boolean hasParam100() {
                return (bitField3_ & 0x00000008) == 0x00000008;
            }

            public String getParam100() {
                Object ref = param100_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param100_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam100(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000008;
                param100_ = value;
                return this;
            }

            public Builder setParam100Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000008;
                param100_ = value;
                return this;
            }

            public Builder clearParam100() {
                bitField3_ &= ~0x00000008;
                param100_ = getDefaultInstance().getParam100();
                return this;
            }

            public boolean hasParam101() {
                return (bitField3_ & 0x00000010) == 0x00000010;
            }

            public String getParam101() {
                Object ref = param101_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param101_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam101(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000010;
                param101_ = value;
                return this;
            }

            public Builder setParam101Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000010;
                param101_ = value;
                return this;
            }

            public Builder clearParam101() {
                bitField3_ &= ~0x00000010;
                param101_ = getDefaultInstance().getParam101();
                return this;
            }

            public boolean hasParam102() {
                return (bitField3_ & 0x00000020) == 0x00000020;
            }

            public String getParam102() {
                Object ref = param102_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param102_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam102(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000020;
                param102_ = value;
                return this;
            }

            public Builder setParam102Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000020;
                param102_ = value;
                return this;
            }

            public Builder clearParam102() {
                bitField3_ &= ~0x00000020;
                param102_ = getDefaultInstance().getParam102();
                return this;
            }

            public boolean hasParam103() {
                return (bitField3_ & 0x00000040) == 0x00000040;
            }

            public long getParam103() {
                return param103_;
            }

            public Builder setParam103(long value) {
                bitField3_ |= 0x00000040;
                param103_ = value;
                return this;
            }

            public Builder clearParam103() {
                bitField3_ &= ~0x00000040;
                param103_ = 0L;
                return this;
            }

            public boolean hasParam104() {
                return (bitField3_ & 0x00000080) == 0x00000080;
            }

            public long getParam104() {
                return param104_;
            }

            public Builder setParam104(long value) {
                bitField3_ |= 0x00000080;
                param104_ = value;
                return this;
            }

            public Builder clearParam104() {
                bitField3_ &= ~0x00000080;
                param104_ = 0L;
                return this;
            }

            public boolean hasParam105() {
                return (bitField3_ & 0x00000100) == 0x00000100;
            }

            public String getParam105() {
                Object ref = param105_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param105_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam105(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000100;
                param105_ = value;
                return this;
            }

            public Builder setParam105Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000100;
                param105_ = value;
                return this;
            }

            public Builder clearParam105() {
                bitField3_ &= ~0x00000100;
                param105_ = getDefaultInstance().getParam105();
                return this;
            }

            public boolean hasParam106() {
                return (bitField3_ & 0x00000200) == 0x00000200;
            }

            public long getParam106() {
                return param106_;
            }

            public Builder setParam106(long value) {
                bitField3_ |= 0x00000200;
                param106_ = value;
                return this;
            }

            public Builder clearParam106() {
                bitField3_ &= ~0x00000200;
                param106_ = 0L;
                return this;
            }

            public boolean hasParam107() {
                return (bitField3_ & 0x00000400) == 0x00000400;
            }

            public String getParam107() {
                Object ref = param107_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param107_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam107(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000400;
                param107_ = value;
                return this;
            }

            public Builder setParam107Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00000400;
                param107_ = value;
                return this;
            }

            public Builder clearParam107() {
                bitField3_ &= ~0x00000400;
                param107_ = getDefaultInstance().getParam107();
                return this;
            }

            public boolean hasParam108() {
                return (bitField3_ & 0x00000800) == 0x00000800;
            }

            public long getParam108() {
                return param108_;
            }

            public Builder setParam108(long value) {
                bitField3_ |= 0x00000800;
                param108_ = value;
                return this;
            }

            public Builder clearParam108() {
                bitField3_ &= ~0x00000800;
                param108_ = 0L;
                return this;
            }

            public boolean hasParam109() {
                return (bitField3_ & 0x00001000) == 0x00001000;
            }

            public long getParam109() {
                return param109_;
            }

            public Builder setParam109(long value) {
                bitField3_ |= 0x00001000;
                param109_ = value;
                return this;
            }

            public Builder clearParam109() {
                bitField3_ &= ~0x00001000;
                param109_ = 0L;
                return this;
            }

            public boolean hasParam110() {
                return (bitField3_ & 0x00002000) == 0x00002000;
            }

            public String getParam110() {
                Object ref = param110_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param110_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam110(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00002000;
                param110_ = value;
                return this;
            }

            public Builder setParam110Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00002000;
                param110_ = value;
                return this;
            }

            public Builder clearParam110() {
                bitField3_ &= ~0x00002000;
                param110_ = getDefaultInstance().getParam110();
                return this;
            }

            public boolean hasParam111() {
                return (bitField3_ & 0x00004000) == 0x00004000;
            }

            public long getParam111() {
                return param111_;
            }

            public Builder setParam111(long value) {
                bitField3_ |= 0x00004000;
                param111_ = value;
                return this;
            }

            public Builder clearParam111() {
                bitField3_ &= ~0x00004000;
                param111_ = 0L;
                return this;
            }

            public boolean hasParam112() {
                return (bitField3_ & 0x00008000) == 0x00008000;
            }

            public String getParam112() {
                Object ref = param112_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param112_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam112(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00008000;
                param112_ = value;
                return this;
            }

            public Builder setParam112Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00008000;
                param112_ = value;
                return this;
            }

            public Builder clearParam112() {
                bitField3_ &= ~0x00008000;
                param112_ = getDefaultInstance().getParam112();
                return this;
            }

            public boolean hasParam113() {
                return (bitField3_ & 0x00010000) == 0x00010000;
            }

            public String getParam113() {
                Object ref = param113_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param113_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam113(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00010000;
                param113_ = value;
                return this;
            }

            public Builder setParam113Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00010000;
                param113_ = value;
                return this;
            }

            public Builder clearParam113() {
                bitField3_ &= ~0x00010000;
                param113_ = getDefaultInstance().getParam113();
                return this;
            }

            public boolean hasParam114() {
                return (bitField3_ & 0x00020000) == 0x00020000;
            }

            public long getParam114() {
                return param114_;
            }

            public Builder setParam114(long value) {
                bitField3_ |= 0x00020000;
                param114_ = value;
                return this;
            }

            public Builder clearParam114() {
                bitField3_ &= ~0x00020000;
                param114_ = 0L;
                return this;
            }

            public boolean hasParam115() {
                return (bitField3_ & 0x00040000) == 0x00040000;
            }

            public long getParam115() {
                return param115_;
            }

            public Builder setParam115(long value) {
                bitField3_ |= 0x00040000;
                param115_ = value;
                return this;
            }

            public Builder clearParam115() {
                bitField3_ &= ~0x00040000;
                param115_ = 0L;
                return this;
            }

            public boolean hasParam116() {
                return (bitField3_ & 0x00080000) == 0x00080000;
            }

            public long getParam116() {
                return param116_;
            }

            public Builder setParam116(long value) {
                bitField3_ |= 0x00080000;
                param116_ = value;
                return this;
            }

            public Builder clearParam116() {
                bitField3_ &= ~0x00080000;
                param116_ = 1L;
                return this;
            }

            public boolean hasParam117() {
                return (bitField3_ & 0x00100000) == 0x00100000;
            }

            public String getParam117() {
                Object ref = param117_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param117_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam117(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00100000;
                param117_ = value;
                return this;
            }

            public Builder setParam117Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x00100000;
                param117_ = value;
                return this;
            }

            public Builder clearParam117() {
                bitField3_ &= ~0x00100000;
                param117_ = getDefaultInstance().getParam117();
                return this;
            }

            public boolean hasParam118() {
                return (bitField3_ & 0x00200000) == 0x00200000;
            }

            public long getParam118() {
                return param118_;
            }

            public Builder setParam118(long value) {
                bitField3_ |= 0x00200000;
                param118_ = value;
                return this;
            }

            public Builder clearParam118() {
                bitField3_ &= ~0x00200000;
                param118_ = 0L;
                return this;
            }

            public boolean hasParam119() {
                return (bitField3_ & 0x00400000) == 0x00400000;
            }

            public long getParam119() {
                return param119_;
            }

            public Builder setParam119(long value) {
                bitField3_ |= 0x00400000;
                param119_ = value;
                return this;
            }

            public Builder clearParam119() {
                bitField3_ &= ~0x00400000;
                param119_ = 0L;
                return this;
            }

            public boolean hasParam120() {
                return (bitField3_ & 0x00800000) == 0x00800000;
            }

            public long getParam120() {
                return param120_;
            }

            public Builder setParam120(long value) {
                bitField3_ |= 0x00800000;
                param120_ = value;
                return this;
            }

            public Builder clearParam120() {
                bitField3_ &= ~0x00800000;
                param120_ = 0L;
                return this;
            }

            public boolean hasParam121() {
                return (bitField3_ & 0x01000000) == 0x01000000;
            }

            public long getParam121() {
                return param121_;
            }

            public Builder setParam121(long value) {
                bitField3_ |= 0x01000000;
                param121_ = value;
                return this;
            }

            public Builder clearParam121() {
                bitField3_ &= ~0x01000000;
                param121_ = 0L;
                return this;
            }

            public boolean hasParam122() {
                return (bitField3_ & 0x02000000) == 0x02000000;
            }

            public long getParam122() {
                return param122_;
            }

            public Builder setParam122(long value) {
                bitField3_ |= 0x02000000;
                param122_ = value;
                return this;
            }

            public Builder clearParam122() {
                bitField3_ &= ~0x02000000;
                param122_ = 0L;
                return this;
            }

            public boolean hasParam123() {
                return (bitField3_ & 0x04000000) == 0x04000000;
            }

            public String getParam123() {
                Object ref = param123_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param123_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam123(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x04000000;
                param123_ = value;
                return this;
            }

            public Builder setParam123Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x04000000;
                param123_ = value;
                return this;
            }

            public Builder clearParam123() {
                bitField3_ &= ~0x04000000;
                param123_ = getDefaultInstance().getParam123();
                return this;
            }

            public boolean hasParam124() {
                return (bitField3_ & 0x08000000) == 0x08000000;
            }

            public long getParam124() {
                return param124_;
            }

            public Builder setParam124(long value) {
                bitField3_ |= 0x08000000;
                param124_ = value;
                return this;
            }

            public Builder clearParam124() {
                bitField3_ &= ~0x08000000;
                param124_ = 0L;
                return this;
            }

            public boolean hasParam125() {
                return (bitField3_ & 0x10000000) == 0x10000000;
            }

            public long getParam125() {
                return param125_;
            }

            public Builder setParam125(long value) {
                bitField3_ |= 0x10000000;
                param125_ = value;
                return this;
            }

            public Builder clearParam125() {
                bitField3_ &= ~0x10000000;
                param125_ = 0L;
                return this;
            }

            public boolean hasParam126() {
                return (bitField3_ & 0x20000000) == 0x20000000;
            }

            public String getParam126() {
                Object ref = param126_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param126_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam126(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x20000000;
                param126_ = value;
                return this;
            }

            public Builder setParam126Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x20000000;
                param126_ = value;
                return this;
            }

            public Builder clearParam126() {
                bitField3_ &= ~0x20000000;
                param126_ = getDefaultInstance().getParam126();
                return this;
            }

            public boolean hasParam127() {
                return (bitField3_ & 0x40000000) == 0x40000000;
            }

            public String getParam127() {
                Object ref = param127_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param127_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam127(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x40000000;
                param127_ = value;
                return this;
            }

            public Builder setParam127Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x40000000;
                param127_ = value;
                return this;
            }

            public Builder clearParam127() {
                bitField3_ &= ~0x40000000;
                param127_ = getDefaultInstance().getParam127();
                return this;
            }

            public boolean hasParam128() {
                return (bitField3_ & 0x80000000) == 0x80000000;
            }

            public String getParam128() {
                Object ref = param128_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param128_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam128(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x80000000;
                param128_ = value;
                return this;
            }

            public Builder setParam128Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField3_ |= 0x80000000;
                param128_ = value;
                return this;
            }

            public Builder clearParam128() {
                bitField3_ &= ~0x80000000;
                param128_ = getDefaultInstance().getParam128();
                return this;
            }

            public boolean hasParam129() {
                return (bitField4_ & 0x00000001) == 0x00000001;
            }

            public String getParam129() {
                Object ref = param129_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param129_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam129(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000001;
                param129_ = value;
                return this;
            }

            public Builder setParam129Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000001;
                param129_ = value;
                return this;
            }

            public Builder clearParam129() {
                bitField4_ &= ~0x00000001;
                param129_ = getDefaultInstance().getParam129();
                return this;
            }

            public boolean hasParam130() {
                return (bitField4_ & 0x00000002) == 0x00000002;
            }

            public String getParam130() {
                Object ref = param130_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param130_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam130(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000002;
                param130_ = value;
                return this;
            }

            public Builder setParam130Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000002;
                param130_ = value;
                return this;
            }

            public Builder clearParam130() {
                bitField4_ &= ~0x00000002;
                param130_ = getDefaultInstance().getParam130();
                return this;
            }

            public boolean hasParam131() {
                return (bitField4_ & 0x00000004) == 0x00000004;
            }

            public String getParam131() {
                Object ref = param131_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param131_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam131(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000004;
                param131_ = value;
                return this;
            }

            public Builder setParam131Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000004;
                param131_ = value;
                return this;
            }

            public Builder clearParam131() {
                bitField4_ &= ~0x00000004;
                param131_ = getDefaultInstance().getParam131();
                return this;
            }

            public boolean hasParam132() {
                return (bitField4_ & 0x00000008) == 0x00000008;
            }

            public String getParam132() {
                Object ref = param132_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param132_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam132(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000008;
                param132_ = value;
                return this;
            }

            public Builder setParam132Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000008;
                param132_ = value;
                return this;
            }

            public Builder clearParam132() {
                bitField4_ &= ~0x00000008;
                param132_ = getDefaultInstance().getParam132();
                return this;
            }

            public boolean hasParam133() {
                return (bitField4_ & 0x00000010) == 0x00000010;
            }

            public String getParam133() {
                Object ref = param133_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param133_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam133(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000010;
                param133_ = value;
                return this;
            }

            public Builder setParam133Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000010;
                param133_ = value;
                return this;
            }

            public Builder clearParam133() {
                bitField4_ &= ~0x00000010;
                param133_ = getDefaultInstance().getParam133();
                return this;
            }

            public boolean hasParam134() {
                return (bitField4_ & 0x00000020) == 0x00000020;
            }

            public String getParam134() {
                Object ref = param134_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param134_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam134(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000020;
                param134_ = value;
                return this;
            }

            public Builder setParam134Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000020;
                param134_ = value;
                return this;
            }

            public Builder clearParam134() {
                bitField4_ &= ~0x00000020;
                param134_ = getDefaultInstance().getParam134();
                return this;
            }

            public boolean hasParam135() {
                return (bitField4_ & 0x00000040) == 0x00000040;
            }

            public String getParam135() {
                Object ref = param135_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param135_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam135(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000040;
                param135_ = value;
                return this;
            }

            public Builder setParam135Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000040;
                param135_ = value;
                return this;
            }

            public Builder clearParam135() {
                bitField4_ &= ~0x00000040;
                param135_ = getDefaultInstance().getParam135();
                return this;
            }

            public boolean hasParam136() {
                return (bitField4_ & 0x00000080) == 0x00000080;
            }

            public String getParam136() {
                Object ref = param136_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param136_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam136(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000080;
                param136_ = value;
                return this;
            }

            public Builder setParam136Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000080;
                param136_ = value;
                return this;
            }

            public Builder clearParam136() {
                bitField4_ &= ~0x00000080;
                param136_ = getDefaultInstance().getParam136();
                return this;
            }

            public boolean hasParam137() {
                return (bitField4_ & 0x00000100) == 0x00000100;
            }

            public long getParam137() {
                return param137_;
            }

            public Builder setParam137(long value) {
                bitField4_ |= 0x00000100;
                param137_ = value;
                return this;
            }

            public Builder clearParam137() {
                bitField4_ &= ~0x00000100;
                param137_ = 0L;
                return this;
            }

            public boolean hasParam138() {
                return (bitField4_ & 0x00000200) == 0x00000200;
            }

            public long getParam138() {
                return param138_;
            }

            public Builder setParam138(long value) {
                bitField4_ |= 0x00000200;
                param138_ = value;
                return this;
            }

            public Builder clearParam138() {
                bitField4_ &= ~0x00000200;
                param138_ = 0L;
                return this;
            }

            public boolean hasParam139() {
                return (bitField4_ & 0x00000400) == 0x00000400;
            }

            public long getParam139() {
                return param139_;
            }

            public Builder setParam139(long value) {
                bitField4_ |= 0x00000400;
                param139_ = value;
                return this;
            }

            public Builder clearParam139() {
                bitField4_ &= ~0x00000400;
                param139_ = 0L;
                return this;
            }

            public boolean hasParam140() {
                return (bitField4_ & 0x00000800) == 0x00000800;
            }

            public String getParam140() {
                Object ref = param140_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param140_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam140(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000800;
                param140_ = value;
                return this;
            }

            public Builder setParam140Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00000800;
                param140_ = value;
                return this;
            }

            public Builder clearParam140() {
                bitField4_ &= ~0x00000800;
                param140_ = getDefaultInstance().getParam140();
                return this;
            }

            public boolean hasParam141() {
                return (bitField4_ & 0x00001000) == 0x00001000;
            }

            public long getParam141() {
                return param141_;
            }

            public Builder setParam141(long value) {
                bitField4_ |= 0x00001000;
                param141_ = value;
                return this;
            }

            public Builder clearParam141() {
                bitField4_ &= ~0x00001000;
                param141_ = 0L;
                return this;
            }

            public boolean hasParam142() {
                return (bitField4_ & 0x00002000) == 0x00002000;
            }

            public String getParam142() {
                Object ref = param142_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param142_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam142(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00002000;
                param142_ = value;
                return this;
            }

            public Builder setParam142Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00002000;
                param142_ = value;
                return this;
            }

            public Builder clearParam142() {
                bitField4_ &= ~0x00002000;
                param142_ = getDefaultInstance().getParam142();
                return this;
            }

            public boolean hasParam143() {
                return (bitField4_ & 0x00004000) == 0x00004000;
            }

            public String getParam143() {
                Object ref = param143_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param143_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam143(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00004000;
                param143_ = value;
                return this;
            }

            public Builder setParam143Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00004000;
                param143_ = value;
                return this;
            }

            public Builder clearParam143() {
                bitField4_ &= ~0x00004000;
                param143_ = getDefaultInstance().getParam143();
                return this;
            }

            public boolean hasParam144() {
                return (bitField4_ & 0x00008000) == 0x00008000;
            }

            public String getParam144() {
                Object ref = param144_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param144_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam144(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00008000;
                param144_ = value;
                return this;
            }

            public Builder setParam144Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00008000;
                param144_ = value;
                return this;
            }

            public Builder clearParam144() {
                bitField4_ &= ~0x00008000;
                param144_ = getDefaultInstance().getParam144();
                return this;
            }

            public boolean hasParam145() {
                return (bitField4_ & 0x00010000) == 0x00010000;
            }

            public String getParam145() {
                Object ref = param145_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param145_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam145(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00010000;
                param145_ = value;
                return this;
            }

            public Builder setParam145Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00010000;
                param145_ = value;
                return this;
            }

            public Builder clearParam145() {
                bitField4_ &= ~0x00010000;
                param145_ = getDefaultInstance().getParam145();
                return this;
            }

            public boolean hasParam146() {
                return (bitField4_ & 0x00020000) == 0x00020000;
            }

            public String getParam146() {
                Object ref = param146_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param146_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam146(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00020000;
                param146_ = value;
                return this;
            }

            public Builder setParam146Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00020000;
                param146_ = value;
                return this;
            }

            public Builder clearParam146() {
                bitField4_ &= ~0x00020000;
                param146_ = getDefaultInstance().getParam146();
                return this;
            }

            public boolean hasParam147() {
                return (bitField4_ & 0x00040000) == 0x00040000;
            }

            public String getParam147() {
                Object ref = param147_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param147_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam147(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00040000;
                param147_ = value;
                return this;
            }

            public Builder setParam147Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00040000;
                param147_ = value;
                return this;
            }

            public Builder clearParam147() {
                bitField4_ &= ~0x00040000;
                param147_ = getDefaultInstance().getParam147();
                return this;
            }

            public boolean hasParam148() {
                return (bitField4_ & 0x00080000) == 0x00080000;
            }

            public String getParam148() {
                Object ref = param148_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param148_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam148(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00080000;
                param148_ = value;
                return this;
            }

            public Builder setParam148Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00080000;
                param148_ = value;
                return this;
            }

            public Builder clearParam148() {
                bitField4_ &= ~0x00080000;
                param148_ = getDefaultInstance().getParam148();
                return this;
            }

            public boolean hasParam149() {
                return (bitField4_ & 0x00100000) == 0x00100000;
            }

            public String getParam149() {
                Object ref = param149_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param149_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam149(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00100000;
                param149_ = value;
                return this;
            }

            public Builder setParam149Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00100000;
                param149_ = value;
                return this;
            }

            public Builder clearParam149() {
                bitField4_ &= ~0x00100000;
                param149_ = getDefaultInstance().getParam149();
                return this;
            }

            public boolean hasParam150() {
                return (bitField4_ & 0x00200000) == 0x00200000;
            }

            public String getParam150() {
                Object ref = param150_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param150_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam150(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00200000;
                param150_ = value;
                return this;
            }

            public Builder setParam150Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00200000;
                param150_ = value;
                return this;
            }

            public Builder clearParam150() {
                bitField4_ &= ~0x00200000;
                param150_ = getDefaultInstance().getParam150();
                return this;
            }

            public boolean hasParam151() {
                return (bitField4_ & 0x00400000) == 0x00400000;
            }

            public long getParam151() {
                return param151_;
            }

            public Builder setParam151(long value) {
                bitField4_ |= 0x00400000;
                param151_ = value;
                return this;
            }

            public Builder clearParam151() {
                bitField4_ &= ~0x00400000;
                param151_ = 0L;
                return this;
            }

            public boolean hasParam152() {
                return (bitField4_ & 0x00800000) == 0x00800000;
            }

            public String getParam152() {
                Object ref = param152_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param152_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam152(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00800000;
                param152_ = value;
                return this;
            }

            public Builder setParam152Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x00800000;
                param152_ = value;
                return this;
            }

            public Builder clearParam152() {
                bitField4_ &= ~0x00800000;
                param152_ = getDefaultInstance().getParam152();
                return this;
            }

            public boolean hasParam153() {
                return (bitField4_ & 0x01000000) == 0x01000000;
            }

            public String getParam153() {
                Object ref = param153_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param153_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam153(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x01000000;
                param153_ = value;
                return this;
            }

            public Builder setParam153Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x01000000;
                param153_ = value;
                return this;
            }

            public Builder clearParam153() {
                bitField4_ &= ~0x01000000;
                param153_ = getDefaultInstance().getParam153();
                return this;
            }

            public boolean hasParam154() {
                return (bitField4_ & 0x02000000) == 0x02000000;
            }

            public String getParam154() {
                Object ref = param154_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param154_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam154(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x02000000;
                param154_ = value;
                return this;
            }

            public Builder setParam154Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x02000000;
                param154_ = value;
                return this;
            }

            public Builder clearParam154() {
                bitField4_ &= ~0x02000000;
                param154_ = getDefaultInstance().getParam154();
                return this;
            }

            public boolean hasParam155() {
                return (bitField4_ & 0x04000000) == 0x04000000;
            }

            public String getParam155() {
                Object ref = param155_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param155_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam155(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x04000000;
                param155_ = value;
                return this;
            }

            public Builder setParam155Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x04000000;
                param155_ = value;
                return this;
            }

            public Builder clearParam155() {
                bitField4_ &= ~0x04000000;
                param155_ = getDefaultInstance().getParam155();
                return this;
            }

            public boolean hasParam156() {
                return (bitField4_ & 0x08000000) == 0x08000000;
            }

            public String getParam156() {
                Object ref = param156_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param156_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam156(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x08000000;
                param156_ = value;
                return this;
            }

            public Builder setParam156Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x08000000;
                param156_ = value;
                return this;
            }

            public Builder clearParam156() {
                bitField4_ &= ~0x08000000;
                param156_ = getDefaultInstance().getParam156();
                return this;
            }

            public boolean hasParam157() {
                return (bitField4_ & 0x10000000) == 0x10000000;
            }

            public String getParam157() {
                Object ref = param157_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param157_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam157(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x10000000;
                param157_ = value;
                return this;
            }

            public Builder setParam157Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x10000000;
                param157_ = value;
                return this;
            }

            public Builder clearParam157() {
                bitField4_ &= ~0x10000000;
                param157_ = getDefaultInstance().getParam157();
                return this;
            }

            public boolean hasParam158() {
                return (bitField4_ & 0x20000000) == 0x20000000;
            }

            public String getParam158() {
                Object ref = param158_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param158_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam158(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x20000000;
                param158_ = value;
                return this;
            }

            public Builder setParam158Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x20000000;
                param158_ = value;
                return this;
            }

            public Builder clearParam158() {
                bitField4_ &= ~0x20000000;
                param158_ = getDefaultInstance().getParam158();
                return this;
            }

            public boolean hasParam159() {
                return (bitField4_ & 0x40000000) == 0x40000000;
            }

            public long getParam159() {
                return param159_;
            }

            public Builder setParam159(long value) {
                bitField4_ |= 0x40000000;
                param159_ = value;
                return this;
            }

            public Builder clearParam159() {
                bitField4_ &= ~0x40000000;
                param159_ = 0L;
                return this;
            }

            public boolean hasParam160() {
                return (bitField4_ & 0x80000000) == 0x80000000;
            }

            public String getParam160() {
                Object ref = param160_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param160_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam160(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x80000000;
                param160_ = value;
                return this;
            }

            public Builder setParam160Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField4_ |= 0x80000000;
                param160_ = value;
                return this;
            }

            public Builder clearParam160() {
                bitField4_ &= ~0x80000000;
                param160_ = getDefaultInstance().getParam160();
                return this;
            }

            public boolean hasParam161() {
                return (bitField5_ & 0x00000001) == 0x00000001;
            }

            public long getParam161() {
                return param161_;
            }

            public Builder setParam161(long value) {
                bitField5_ |= 0x00000001;
                param161_ = value;
                return this;
            }

            public Builder clearParam161() {
                bitField5_ &= ~0x00000001;
                param161_ = 0L;
                return this;
            }

            public boolean hasParam162() {
                return (bitField5_ & 0x00000002) == 0x00000002;
            }

            public long getParam162() {
                return param162_;
            }

            public Builder setParam162(long value) {
                bitField5_ |= 0x00000002;
                param162_ = value;
                return this;
            }

            public Builder clearParam162() {
                bitField5_ &= ~0x00000002;
                param162_ = 0L;
                return this;
            }

            public boolean hasParam163() {
                return (bitField5_ & 0x00000004) == 0x00000004;
            }

            public String getParam163() {
                Object ref = param163_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param163_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam163(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00000004;
                param163_ = value;
                return this;
            }

            public Builder setParam163Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00000004;
                param163_ = value;
                return this;
            }

            public Builder clearParam163() {
                bitField5_ &= ~0x00000004;
                param163_ = getDefaultInstance().getParam163();
                return this;
            }

            public boolean hasParam164() {
                return (bitField5_ & 0x00000008) == 0x00000008;
            }

            public long getParam164() {
                return param164_;
            }

            public Builder setParam164(long value) {
                bitField5_ |= 0x00000008;
                param164_ = value;
                return this;
            }

            public Builder clearParam164() {
                bitField5_ &= ~0x00000008;
                param164_ = 0L;
                return this;
            }

            public boolean hasParam165() {
                return (bitField5_ & 0x00000010) == 0x00000010;
            }

            public long getParam165() {
                return param165_;
            }

            public Builder setParam165(long value) {
                bitField5_ |= 0x00000010;
                param165_ = value;
                return this;
            }

            public Builder clearParam165() {
                bitField5_ &= ~0x00000010;
                param165_ = 0L;
                return this;
            }

            public boolean hasParam166() {
                return (bitField5_ & 0x00000020) == 0x00000020;
            }

            public long getParam166() {
                return param166_;
            }

            public Builder setParam166(long value) {
                bitField5_ |= 0x00000020;
                param166_ = value;
                return this;
            }

            public Builder clearParam166() {
                bitField5_ &= ~0x00000020;
                param166_ = 0L;
                return this;
            }

            public boolean hasParam167() {
                return (bitField5_ & 0x00000040) == 0x00000040;
            }

            public long getParam167() {
                return param167_;
            }

            public Builder setParam167(long value) {
                bitField5_ |= 0x00000040;
                param167_ = value;
                return this;
            }

            public Builder clearParam167() {
                bitField5_ &= ~0x00000040;
                param167_ = 0L;
                return this;
            }

            public boolean hasParam168() {
                return (bitField5_ & 0x00000080) == 0x00000080;
            }

            public long getParam168() {
                return param168_;
            }

            public Builder setParam168(long value) {
                bitField5_ |= 0x00000080;
                param168_ = value;
                return this;
            }

            public Builder clearParam168() {
                bitField5_ &= ~0x00000080;
                param168_ = 0L;
                return this;
            }

            public boolean hasParam169() {
                return (bitField5_ & 0x00000100) == 0x00000100;
            }

            public long getParam169() {
                return param169_;
            }

            public Builder setParam169(long value) {
                bitField5_ |= 0x00000100;
                param169_ = value;
                return this;
            }

            public Builder clearParam169() {
                bitField5_ &= ~0x00000100;
                param169_ = 0L;
                return this;
            }

            public boolean hasParam170() {
                return (bitField5_ & 0x00000200) == 0x00000200;
            }

            public long getParam170() {
                return param170_;
            }

            public Builder setParam170(long value) {
                bitField5_ |= 0x00000200;
                param170_ = value;
                return this;
            }

            public Builder clearParam170() {
                bitField5_ &= ~0x00000200;
                param170_ = 0L;
                return this;
            }

            public boolean hasParam171() {
                return (bitField5_ & 0x00000400) == 0x00000400;
            }

            public String getParam171() {
                Object ref = param171_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param171_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam171(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00000400;
                param171_ = value;
                return this;
            }

            public Builder setParam171Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00000400;
                param171_ = value;
                return this;
            }

            public Builder clearParam171() {
                bitField5_ &= ~0x00000400;
                param171_ = getDefaultInstance().getParam171();
                return this;
            }

            public boolean hasParam172() {
                return (bitField5_ & 0x00000800) == 0x00000800;
            }

            public long getParam172() {
                return param172_;
            }

            public Builder setParam172(long value) {
                bitField5_ |= 0x00000800;
                param172_ = value;
                return this;
            }

            public Builder clearParam172() {
                bitField5_ &= ~0x00000800;
                param172_ = 0L;
                return this;
            }

            public boolean hasParam173() {
                return (bitField5_ & 0x00001000) == 0x00001000;
            }

            public String getParam173() {
                Object ref = param173_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param173_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam173(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00001000;
                param173_ = value;
                return this;
            }

            public Builder setParam173Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00001000;
                param173_ = value;
                return this;
            }

            public Builder clearParam173() {
                bitField5_ &= ~0x00001000;
                param173_ = getDefaultInstance().getParam173();
                return this;
            }

            public boolean hasParam174() {
                return (bitField5_ & 0x00002000) == 0x00002000;
            }

            public String getParam174() {
                Object ref = param174_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param174_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam174(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00002000;
                param174_ = value;
                return this;
            }

            public Builder setParam174Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00002000;
                param174_ = value;
                return this;
            }

            public Builder clearParam174() {
                bitField5_ &= ~0x00002000;
                param174_ = getDefaultInstance().getParam174();
                return this;
            }

            public boolean hasParam175() {
                return (bitField5_ & 0x00004000) == 0x00004000;
            }

            public String getParam175() {
                Object ref = param175_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param175_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam175(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00004000;
                param175_ = value;
                return this;
            }

            public Builder setParam175Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00004000;
                param175_ = value;
                return this;
            }

            public Builder clearParam175() {
                bitField5_ &= ~0x00004000;
                param175_ = getDefaultInstance().getParam175();
                return this;
            }

            public boolean hasParam176() {
                return (bitField5_ & 0x00008000) == 0x00008000;
            }

            public long getParam176() {
                return param176_;
            }

            public Builder setParam176(long value) {
                bitField5_ |= 0x00008000;
                param176_ = value;
                return this;
            }

            public Builder clearParam176() {
                bitField5_ &= ~0x00008000;
                param176_ = 0L;
                return this;
            }

            public boolean hasParam177() {
                return (bitField5_ & 0x00010000) == 0x00010000;
            }

            public String getParam177() {
                Object ref = param177_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param177_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam177(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00010000;
                param177_ = value;
                return this;
            }

            public Builder setParam177Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00010000;
                param177_ = value;
                return this;
            }

            public Builder clearParam177() {
                bitField5_ &= ~0x00010000;
                param177_ = getDefaultInstance().getParam177();
                return this;
            }

            public boolean hasParam178() {
                return (bitField5_ & 0x00020000) == 0x00020000;
            }

            public long getParam178() {
                return param178_;
            }

            public Builder setParam178(long value) {
                bitField5_ |= 0x00020000;
                param178_ = value;
                return this;
            }

            public Builder clearParam178() {
                bitField5_ &= ~0x00020000;
                param178_ = 0L;
                return this;
            }

            private void ensureInstalledPackageNameIsMutable() {
                if ((bitField5_ & 0x00040000) != 0x00040000) {
                    param179_ = new LazyStringArrayList(param179_);
                    bitField5_ |= 0x00040000;
                }
            }

            public List<String> getInstalledPackageNameList() {
                return Collections.unmodifiableList(param179_);
            }

            public int getInstalledPackageNameCount() {
                return param179_.size();
            }

            public Builder addInstalledPackageName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInstalledPackageNameIsMutable();
                param179_.add(value);
                return this;
            }

            public Builder addAllInstalledPackageName(Iterable<String> values) {
                ensureInstalledPackageNameIsMutable();
                AbstractMessageLite.Builder.addAll(values, param179_);
                return this;
            }

            public Builder clearInstalledPackageName() {
                param179_ = LazyStringArrayList.EMPTY;
                bitField5_ &= ~0x00040000;
                return this;
            }

            public boolean hasGoogleAdvertisingLimitedTrackingEnabled() {
                return (bitField5_ & 0x00080000) == 0x00080000;
            }

            public boolean getGoogleAdvertisingLimitedTrackingEnabled() {
                return param180_;
            }

            public Builder setGoogleAdvertisingLimitedTrackingEnabled(boolean value) {
                bitField5_ |= 0x00080000;
                param180_ = value;
                return this;
            }

            public Builder clearGoogleAdvertisingLimitedTrackingEnabled() {
                bitField5_ &= ~0x00080000;
                param180_ = false;
                return this;
            }

            public boolean hasParam181() {
                return (bitField5_ & 0x00100000) == 0x00100000;
            }

            public String getParam181() {
                Object ref = param181_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param181_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam181(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00100000;
                param181_ = value;
                return this;
            }

            public Builder setParam181Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00100000;
                param181_ = value;
                return this;
            }

            public Builder clearParam181() {
                bitField5_ &= ~0x00100000;
                param181_ = getDefaultInstance().getParam181();
                return this;
            }

            public boolean hasParam182() {
                return (bitField5_ & 0x00200000) == 0x00200000;
            }

            public long getParam182() {
                return param182_;
            }

            public Builder setParam182(long value) {
                bitField5_ |= 0x00200000;
                param182_ = value;
                return this;
            }

            public Builder clearParam182() {
                bitField5_ &= ~0x00200000;
                param182_ = 0L;
                return this;
            }

            public boolean hasParam183() {
                return (bitField5_ & 0x00400000) == 0x00400000;
            }

            public boolean getParam183() {
                return param183_;
            }

            public Builder setParam183(boolean value) {
                bitField5_ |= 0x00400000;
                param183_ = value;
                return this;
            }

            public Builder clearParam183() {
                bitField5_ &= ~0x00400000;
                param183_ = false;
                return this;
            }

            public boolean hasParam184() {
                return (bitField5_ & 0x00800000) == 0x00800000;
            }

            public String getParam184() {
                Object ref = param184_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param184_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam184(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00800000;
                param184_ = value;
                return this;
            }

            public Builder setParam184Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x00800000;
                param184_ = value;
                return this;
            }

            public Builder clearParam184() {
                bitField5_ &= ~0x00800000;
                param184_ = getDefaultInstance().getParam184();
                return this;
            }

            public boolean hasParam185() {
                return (bitField5_ & 0x01000000) == 0x01000000;
            }

            public long getParam185() {
                return param185_;
            }

            public Builder setParam185(long value) {
                bitField5_ |= 0x01000000;
                param185_ = value;
                return this;
            }

            public Builder clearParam185() {
                bitField5_ &= ~0x01000000;
                param185_ = 0L;
                return this;
            }

            public boolean hasParam186() {
                return (bitField5_ & 0x02000000) == 0x02000000;
            }

            public String getParam186() {
                Object ref = param186_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param186_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam186(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x02000000;
                param186_ = value;
                return this;
            }

            public Builder setParam186Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x02000000;
                param186_ = value;
                return this;
            }

            public Builder clearParam186() {
                bitField5_ &= ~0x02000000;
                param186_ = getDefaultInstance().getParam186();
                return this;
            }

            public boolean hasParam187() {
                return (bitField5_ & 0x04000000) == 0x04000000;
            }

            public long getParam187() {
                return param187_;
            }

            public Builder setParam187(long value) {
                bitField5_ |= 0x04000000;
                param187_ = value;
                return this;
            }

            public Builder clearParam187() {
                bitField5_ &= ~0x04000000;
                param187_ = 0L;
                return this;
            }

            public boolean hasParam188() {
                return (bitField5_ & 0x08000000) == 0x08000000;
            }

            public String getParam188() {
                Object ref = param188_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param188_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam188(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x08000000;
                param188_ = value;
                return this;
            }

            public Builder setParam188Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x08000000;
                param188_ = value;
                return this;
            }

            public Builder clearParam188() {
                bitField5_ &= ~0x08000000;
                param188_ = getDefaultInstance().getParam188();
                return this;
            }

            public boolean hasParam189() {
                return (bitField5_ & 0x10000000) == 0x10000000;
            }

            public String getParam189() {
                Object ref = param189_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param189_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam189(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x10000000;
                param189_ = value;
                return this;
            }

            public Builder setParam189Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField5_ |= 0x10000000;
                param189_ = value;
                return this;
            }

            public Builder clearParam189() {
                bitField5_ &= ~0x10000000;
                param189_ = getDefaultInstance().getParam189();
                return this;
            }

            public boolean hasParam190() {
                return (bitField5_ & 0x20000000) == 0x20000000;
            }

            public long getParam190() {
                return param190_;
            }

            public Builder setParam190(long value) {
                bitField5_ |= 0x20000000;
                param190_ = value;
                return this;
            }

            public Builder clearParam190() {
                bitField5_ &= ~0x20000000;
                param190_ = 0L;
                return this;
            }

            public boolean hasParam191() {
                return (bitField5_ & 0x40000000) == 0x40000000;
            }

            public long getParam191() {
                return param191_;
            }

            public Builder setParam191(long value) {
                bitField5_ |= 0x40000000;
                param191_ = value;
                return this;
            }

            public Builder clearParam191() {
                bitField5_ &= ~0x40000000;
                param191_ = 0L;
                return this;
            }

            public boolean hasParam192() {
                return (bitField5_ & 0x80000000) == 0x80000000;
            }

            public long getParam192() {
                return param192_;
            }

            public Builder setParam192(long value) {
                bitField5_ |= 0x80000000;
                param192_ = value;
                return this;
            }

            public Builder clearParam192() {
                bitField5_ &= ~0x80000000;
                param192_ = 0L;
                return this;
            }

            public boolean hasParam193() {
                return (bitField6_ & 0x00000001) == 0x00000001;
            }

            public String getParam193() {
                Object ref = param193_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param193_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam193(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000001;
                param193_ = value;
                return this;
            }

            public Builder setParam193Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000001;
                param193_ = value;
                return this;
            }

            public Builder clearParam193() {
                bitField6_ &= ~0x00000001;
                param193_ = getDefaultInstance().getParam193();
                return this;
            }

            public boolean hasParam194() {
                return (bitField6_ & 0x00000002) == 0x00000002;
            }

            public String getParam194() {
                Object ref = param194_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param194_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam194(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000002;
                param194_ = value;
                return this;
            }

            public Builder setParam194Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000002;
                param194_ = value;
                return this;
            }

            public Builder clearParam194() {
                bitField6_ &= ~0x00000002;
                param194_ = getDefaultInstance().getParam194();
                return this;
            }

            public boolean hasParam195() {
                return (bitField6_ & 0x00000004) == 0x00000004;
            }

            public long getParam195() {
                return param195_;
            }

            public Builder setParam195(long value) {
                bitField6_ |= 0x00000004;
                param195_ = value;
                return this;
            }

            public Builder clearParam195() {
                bitField6_ &= ~0x00000004;
                param195_ = 0L;
                return this;
            }

            public boolean hasParam196() {
                return (bitField6_ & 0x00000008) == 0x00000008;
            }

            public long getParam196() {
                return param196_;
            }

            public Builder setParam196(long value) {
                bitField6_ |= 0x00000008;
                param196_ = value;
                return this;
            }

            public Builder clearParam196() {
                bitField6_ &= ~0x00000008;
                param196_ = 0L;
                return this;
            }

            public boolean hasParam197() {
                return (bitField6_ & 0x00000010) == 0x00000010;
            }

            public String getParam197() {
                Object ref = param197_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param197_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam197(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000010;
                param197_ = value;
                return this;
            }

            public Builder setParam197Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000010;
                param197_ = value;
                return this;
            }

            public Builder clearParam197() {
                bitField6_ &= ~0x00000010;
                param197_ = getDefaultInstance().getParam197();
                return this;
            }

            public boolean hasParam198() {
                return (bitField6_ & 0x00000020) == 0x00000020;
            }

            public long getParam198() {
                return param198_;
            }

            public Builder setParam198(long value) {
                bitField6_ |= 0x00000020;
                param198_ = value;
                return this;
            }

            public Builder clearParam198() {
                bitField6_ &= ~0x00000020;
                param198_ = 0L;
                return this;
            }

            public boolean hasParam199() {
                return (bitField6_ & 0x00000040) == 0x00000040;
            }

            public String getParam199() {
                Object ref = param199_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param199_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam199(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000040;
                param199_ = value;
                return this;
            }

            public Builder setParam199Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000040;
                param199_ = value;
                return this;
            }

            public Builder clearParam199() {
                bitField6_ &= ~0x00000040;
                param199_ = getDefaultInstance().getParam199();
                return this;
            }

            public boolean hasParam200() {
                return (bitField6_ & 0x00000080) == 0x00000080;
            }

            public String getParam200() {
                Object ref = param200_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    param200_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setParam200(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000080;
                param200_ = value;
                return this;
            }

            public Builder setParam200Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField6_ |= 0x00000080;
                param200_ = value;
                return this;
            }

            public Builder clearParam200() {
                bitField6_ &= ~0x00000080;
                param200_ = getDefaultInstance().getParam200();
                return this;
            }

        }
    }
}
