package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

public final class OfferwallProto {

    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ClientParameters extends GeneratedMessageLite implements ClientParametersOrBuilder {

        private static final ClientParameters DEFAULT_INSTANCE;
        public static Parser<ClientParameters> PARSER = new AbstractParser() {
            public ClientParameters parseClientParameters(CodedInputStream stream, ExtensionRegistryLite registry) {
                return new ClientParameters(stream, registry);
            }

            // Parsing from a stream always builds a new ClientParameters through the constructor.
            // No instance is reused.
            @Override
            public Object b(CodedInputStream stream, ExtensionRegistryLite registry) {
                return this.parseClientParameters(stream, registry);
            }
        };
        /**
         * By the protobuf convention, -1 means the serialized size has not been computed yet. Any
         * value of 0 or more is a cached result.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Following the protobuf convention, these ints hold one presence bit per optional field,
         * 32 fields per int.
         */
        private int bitField0;
        private long longParameter;
        private Object stringParameter;
        private long otherLongParameter;
        private int bitField1;
        private int bitField2;
        private Object otherStringParameter;
        private int bitField3;
        private int bitField4;

        static {
            // Built once in the static initializer, before any parse or builder call can run.
            DEFAULT_INSTANCE = new ClientParameters(true);
        }

        /**
         * Malformed input surfaces as the declared InvalidProtocolBufferException.
         */
        public static ClientParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.b(data);
        }

        /**
         * Every call returns a new builder, so builders never share pending state.
         */
        public static ClientParameters.Builder newBuilder() {
            return ClientParameters.Builder.create();
        }

        // Throws the given throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements ClientParametersOrBuilder {
            private long parameter20;
            private long parameter22;
            private long parameter24;
            private long parameter27;
            private long parameter28;
            private long parameter32;
            private long parameter34;
            private long parameter36;
            private long parameter38;
            private long parameter39;
            private long parameter40;
            private long parameter41;
            private long parameter42;
            private long parameter43;
            private long parameter45;
            /**
             * Builder presence bits are spread over seven ints, bitField0 to bitField6. With 32
             * bits each, 200 fields need ceil(200 / 32) = 7 ints.
             */
            private int bitField0;
            private long parameter72;
            private long parameter73;
            private long parameter79;
            private long parameter80;
            private long parameter81;
            private long parameter82;
            private long parameter83;
            private long parameter84;
            private long parameter85;
            private long parameter86;
            private long parameter88;
            private long parameter90;
            private long parameter92;
            private long parameter93;
            private long parameter94;
            private long parameter95;
            private long parameter96;
            private long parameter46;
            private long parameter47;
            private long parameter50;
            private long parameter52;
            private long parameter56;
            private long parameter59;
            private long parameter67;
            private long parameter68;
            private long parameter70;
            private long parameter71;
            private int bitField1;
            private long parameter124;
            private long parameter125;
            private long parameter137;
            private long parameter138;
            private long parameter139;
            private long parameter141;
            private long parameter98;
            private long parameter99;
            private long parameter103;
            private long parameter104;
            private long parameter106;
            private long parameter108;
            private long parameter109;
            private long parameter111;
            private long parameter114;
            private long parameter115;
            private long parameter118;
            private long parameter119;
            private long parameter120;
            private long parameter121;
            private long parameter122;
            private int bitField2;
            private long parameter176;
            private long parameter178;
            private boolean parameter180;
            private long parameter182;
            private boolean parameter183;
            private long parameter185;
            private long parameter187;
            private long parameter190;
            private long parameter191;
            private long parameter192;
            private long parameter195;
            private long parameter196;
            private long parameter198;
            private long parameter151;
            private long parameter159;
            private long parameter161;
            private long parameter162;
            private long parameter164;
            private long parameter165;
            private long parameter166;
            private long parameter167;
            private long parameter168;
            private long parameter169;
            private long parameter170;
            private long parameter172;
            private int bitField3;
            private int bitField4;
            private int bitField5;
            private int bitField6;
            private long parameter1;
            private long parameter3;
            private long parameter6;
            private long parameter7;
            private long parameter8;
            private long parameter9;
            private long parameter13;
            private long parameter14;
            private long parameter15;
            private long parameter17;
            private long parameter18;
            private long parameter19;
            /**
             * These defaults are not zero or empty, so a fresh builder starts with pageSize 10,
             * cacheVersion 2022 and cacheHours 24.
             */
            private long pageSize = 10L;
            private long cacheVersion = 2022L;
            /**
             * Starts as the shared constant, not a list owned by this builder, so it must not be
             * changed in place.
             */
            private LazyStringList pageUrls = LazyStringArrayList.a;
            /**
             * A fresh builder starts with language "en" and locale "en-ww" rather than empty
             * strings.
             */
            private Object language = "en";
            private Object locale = "en-ww";
            /**
             * Collections.emptyList() is immutable, so adding to it throws
             * UnsupportedOperationException. It must be swapped for a mutable list before the
             * first element goes in.
             */
            private List<Integer> pageIds = Collections.emptyList();
            private Object parameter16 = "0";
            private long cacheHours = 24L;
            private Object parameter23 = "";
            private Object parameter25 = "";
            private Object parameter26 = "";
            private Object parameter29 = "";
            private Object parameter30 = "";
            private Object parameter31 = "";
            private Object parameter33 = "";
            /**
             * Also the immutable empty list; the same swap is needed before adding.
             */
            private List<Integer> parameter35 = Collections.emptyList();
            private Object parameter37 = "";
            private long parameter44 = 1L;
            private Object parameter48 = "";
            private Object parameter49 = "";
            /**
             * Starts at -1 rather than 0.
             */
            private long seq = -1L;
            private Object parameter53 = "";
            private Object parameter54 = "";
            private Object parameter55 = "";
            private Object parameter57 = "";
            private Object parameter58 = "";
            private Object parameter60 = "";
            private Object parameter61 = "";
            private Object parameter62 = "";
            private Object parameter63 = "";
            private Object parameter64 = "";
            private Object parameter65 = "";
            private Object parameter66 = "";
            private Object parameter69 = "";
            private Object parameter74 = "";
            private Object parameter75 = "";
            private Object parameter76 = "";
            private Object parameter77 = "";
            private Object parameter78 = "";
            private Object parameter87 = "";
            private Object parameter89 = "";
            private Object parameter91 = "";
            private Object parameter97 = "";
            private Object parameter100 = "";
            private Object parameter101 = "";
            private Object parameter102 = "";
            private Object parameter105 = "";
            private Object parameter107 = "";
            private Object parameter110 = "";
            private Object parameter112 = "";
            private Object parameter113 = "";
            private long parameter116 = 1L;
            private Object parameter117 = "";
            private Object parameter123 = "";
            private Object parameter126 = "";
            private Object parameter127 = "";
            private Object parameter128 = "";
            private Object parameter129 = "";
            private Object parameter130 = "";
            private Object parameter131 = "";
            private Object parameter132 = "";
            private Object parameter133 = "";
            private Object parameter134 = "";
            private Object parameter135 = "";
            private Object parameter136 = "";
            private Object parameter140 = "";
            private Object parameter142 = "";
            private Object parameter143 = "";
            private Object parameter144 = "";
            private Object parameter145 = "";
            private Object parameter146 = "";
            private Object parameter147 = "";
            private Object parameter148 = "";
            private Object parameter149 = "";
            /**
             * One of the few strings with a non-empty default.
             */
            private Object parameter150 = "page_status";
            private Object parameter152 = "";
            private Object parameter153 = "";
            private Object parameter154 = "";
            private Object parameter155 = "";
            private Object parameter156 = "";
            private Object parameter157 = "";
            private Object parameter158 = "";
            private Object parameter160 = "";
            private Object parameter163 = "";
            private Object parameter171 = "";
            private Object parameter173 = "";
            private Object parameter174 = "";
            private Object parameter175 = "";
            private Object parameter177 = "";
            /**
             * Also starts as the shared constant and must not be changed in place.
             */
            private LazyStringList parameter179 = LazyStringArrayList.a;
            private Object parameter181 = "";
            private Object parameter184 = "";
            private Object parameter186 = "";
            private Object parameter188 = "";
            private Object parameter189 = "";
            private Object parameter193 = "";
            private Object parameter194 = "";
            private Object parameter197 = "";
            private Object parameter199 = "";
            private Object parameter200 = "";

            /**
             * Private, so builders only come from create().
             */
            private Builder() {
                initFields();
            }

            /**
             * Empty because every default is already set by the field initializers above.
             */
            private void initFields() {
            }

            private static ClientParameters.Builder create() {
                return new ClientParameters.Builder();
            }

            /**
             * Goes through buildPartial rather than build, so a builder with missing required
             * fields can still be copied without throwing.
             */
            public Builder copy() {
                return create().mergeFrom(this.buildPartial());
            }

            /**
             * Returns the message only when isInitialized() holds. Otherwise it throws and never
             * hands out the incomplete message.
             */
            public ClientParameters build() {
                ClientParameters parameters = this.buildPartial();
                if (parameters.isInitialized()) {
                    return parameters;
                } else {
                    throw a((MessageLite) parameters);
                }
            }

            /**
             * Returns a copy made by copy() rather than Object.clone's field-by-field copy. It
             * never throws CloneNotSupportedException.
             */
            @Override
            public Object clone() {
                return this.copy();
            }

            /**
             * Also returns a new builder through copy().
             */
            @Override
            public GeneratedMessageLite.Builder d() {
                return this.copy();
            }

            /**
             * Also returns a new builder through copy().
             */
            @Override
            public AbstractMessageLite.Builder e() {
                return this.copy();
            }
        }
    }
}
