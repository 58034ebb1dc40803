package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Holder class for the generated message types; it is never instantiated and only nests them.
 */
public final class OfferwallProto {

    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {

    }

    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {

        /**
         * Shared parser that builds a fresh ClientParameters from each stream it reads; the raw
         * AbstractParser is why parsePartialFrom returns Object.
         */
        public static Parser<ClientParameters> PARSER = new AbstractParser() {
            @Override
            public Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
                // Delegates so that the typed parseMessage is the single place where a message is
                // constructed.
                return parseMessage(stream, lite);
            }

            public ClientParameters parseMessage(CodedInputStream stream, ExtensionRegistryLite lite) {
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
            // Built with the no-init constructor and prepared by gZ() before publication; the
            // static block runs once per class load, so every caller sees this one prepared
            // instance.
            DEFAULT_INSTANCE = new ClientParameters(true);
            DEFAULT_INSTANCE.gZ();
        }

        /**
         * Used when a builder produces the message; the superclass constructor receives the
         * builder.
         */
        private ClientParameters(GeneratedMessageLite.Builder builder) {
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

    }
}
