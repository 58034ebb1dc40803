/*
 * Protobuf-style message classes built on FieldMessage, where each class declares a Schema of
 * numbered, typed fields, reads them with has and get, and writes them through a Builder. A Config
 * parsed from bytes holds Values, which wrap Entries, a repeated list of ConfigEntry, alongside
 * repeated LoggingRule messages. A nested message field takes the sub-message's default instance
 * as its default. Each SCHEMA is a static final built at class initialisation, so a schema that
 * names another class's default instance initialises that class first.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;

import java.util.List;
import java.util.Map;

/**
 * Messages of the remote configuration (Shepherd) that ConfigValues reads: a config holds named entries,
 * each with one typed value.
 */
public final class ConfigProto {

    /**
     * Private, because only the nested message classes are used.
     */
    private ConfigProto() {
    }

    /** A wrapped string (names and string values). */
    public static final class StringValue extends FieldMessage<StringValue, StringValue.Builder> {
        /**
         * Field 1 holds the string; the two constructor references let the schema create both
         * messages and builders.
         */
        static final Schema<StringValue, Builder> SCHEMA = new Schema<>(StringValue::new, Builder::new)
                .field(1, Type.STRING);

        StringValue(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static StringValue getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * hasValue separates a set field 1 from an unset one, while getValue reads field 1 either
         * way.
         */
        public boolean hasValue() {
            return has(1);
        }

        public String getValue() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<StringValue, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setValue(String value) {
                return set(1, value);
            }
        }
    }

    /** One named entry; the first value present is its value. */
    public static final class ConfigEntry extends FieldMessage<ConfigEntry, ConfigEntry.Builder> {
        /**
         * Field numbers: 1 is the name and 2 a string value, both as StringValue messages; 3 is a
         * bool, 4 an int32, 5 an int64 and 6 a second int32. Nothing here chooses among the
         * values; the caller checks them with the has methods.
         */
        static final Schema<ConfigEntry, Builder> SCHEMA = new Schema<>(ConfigEntry::new, Builder::new)
                .field(1, Type.MESSAGE, StringValue.getDefaultInstance())
                .field(2, Type.MESSAGE, StringValue.getDefaultInstance())
                .field(3, Type.BOOL)
                .field(4, Type.INT32)
                .field(5, Type.INT64)
                .field(6, Type.INT32);

        ConfigEntry(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * There is no hasName; the name is read as a StringValue, and its text comes from
         * getValue.
         */
        public StringValue getName() {
            return get(1);
        }

        public boolean hasStringValue() {
            return has(2);
        }

        public StringValue getStringValue() {
            return get(2);
        }

        public boolean hasBoolValue() {
            return has(3);
        }

        public boolean getBoolValue() {
            return get(3);
        }

        public boolean hasIntValue() {
            return has(4);
        }

        /**
         * getIntValue and getNumberValue both return an int, but from fields 4 and 6. A value
         * stored with setNumberValue is therefore not seen by getIntValue, and the reverse holds
         * too.
         */
        public int getIntValue() {
            return get(4);
        }

        public boolean hasLongValue() {
            return has(5);
        }

        public long getLongValue() {
            return get(5);
        }

        public boolean hasNumberValue() {
            return has(6);
        }

        public int getNumberValue() {
            return get(6);
        }

        public static final class Builder extends FieldMessage.Builder<ConfigEntry, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setName(StringValue name) {
                return set(1, name);
            }

            public Builder setStringValue(StringValue value) {
                return set(2, value);
            }

            public Builder setBoolValue(boolean value) {
                return set(3, value);
            }

            public Builder setIntValue(int value) {
                return set(4, value);
            }

            public Builder setLongValue(long value) {
                return set(5, value);
            }

            public Builder setNumberValue(int value) {
                return set(6, value);
            }
        }
    }

    /** The list of entries. */
    public static final class Entries extends FieldMessage<Entries, Entries.Builder> {
        /**
         * Field 1 is repeated and holds ConfigEntry messages, each defaulting to ConfigEntry's
         * default instance.
         */
        static final Schema<Entries, Builder> SCHEMA = new Schema<>(Entries::new, Builder::new)
                .repeated(1, Type.MESSAGE, ConfigEntry.SCHEMA.getDefaultInstance());

        Entries(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<ConfigEntry> getEntryList() {
            return getList(1);
        }

        public static final class Builder extends FieldMessage.Builder<Entries, Builder> {
            Builder() {
                super(SCHEMA);
            }

            /**
             * Each call appends one more entry to field 1; nothing here checks names for
             * duplicates.
             */
            public Builder addEntry(ConfigEntry entry) {
                return add(1, entry);
            }
        }
    }

    /** The values of a config; a config without them has no entries. */
    public static final class Values extends FieldMessage<Values, Values.Builder> {
        /**
         * Field 1 wraps the Entries message, so a config's entries are reached as
         * getValues().getEntries().getEntryList().
         */
        static final Schema<Values, Builder> SCHEMA = new Schema<>(Values::new, Builder::new)
                .field(1, Type.MESSAGE, Entries.SCHEMA.getDefaultInstance());

        Values(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasValues() {
            return has(1);
        }

        /**
         * Reads field 1 whether or not it was set, so check hasValues first to tell an unset field
         * from a set one.
         */
        public Entries getEntries() {
            return get(1);
        }

        public static final class Builder extends FieldMessage.Builder<Values, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setEntries(Entries entries) {
                return set(1, entries);
            }
        }
    }

    /** Which log tags a logging rule is about: a regular expression a whole tag must match. */
    public static final class Matcher extends FieldMessage<Matcher, Matcher.Builder> {
        /**
         * One string field that holds the regular expression.
         */
        static final Schema<Matcher, Builder> SCHEMA = new Schema<>(Matcher::new, Builder::new)
                .field(1, Type.STRING);

        Matcher(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getRegex() {
            return getString(1);
        }

        public static final class Builder extends FieldMessage.Builder<Matcher, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setRegex(String regex) {
                return set(1, regex);
            }
        }
    }

    /** The in-app log of the tags a matcher takes keeps messages from this severity on (0 verbose to 4 error). */
    public static final class LoggingRule extends FieldMessage<LoggingRule, LoggingRule.Builder> {
        /**
         * Field 1 is the Matcher message, and field 2 is the severity as an int32.
         */
        static final Schema<LoggingRule, Builder> SCHEMA = new Schema<>(LoggingRule::new, Builder::new)
                .field(1, Type.MESSAGE, Matcher.SCHEMA.getDefaultInstance())
                .field(2, Type.INT32);

        LoggingRule(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Matcher getMatcher() {
            return get(1);
        }

        public int getSeverity() {
            return get(2);
        }

        public static final class Builder extends FieldMessage.Builder<LoggingRule, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setMatcher(Matcher.Builder matcher) {
                // Takes a Matcher.Builder and builds it at this call, so the rule stores the
                // matcher as the builder stood at that moment.
                return set(1, matcher.build());
            }

            public Builder setSeverity(int severity) {
                return set(2, severity);
            }
        }
    }

    /** A whole configuration as the config backend sends it. */
    public static final class Config extends FieldMessage<Config, Config.Builder> {
        /**
         * Field 1 is the Values message; field 2 is repeated and holds LoggingRule messages.
         */
        static final Schema<Config, Builder> SCHEMA = new Schema<>(Config::new, Builder::new)
                .field(1, Type.MESSAGE, Values.SCHEMA.getDefaultInstance())
                .repeated(2, Type.MESSAGE, LoggingRule.SCHEMA.getDefaultInstance());
        /**
         * Must stay below SCHEMA, because static fields initialise in text order and
         * SCHEMA.parser() needs the schema to be set already.
         */
        public static final com.google.protobuf.Parser<Config> PARSER = SCHEMA.parser();

        Config(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Config getDefaultInstance() {
            return SCHEMA.getDefaultInstance();
        }

        public static Config parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole byte array; malformed input throws InvalidProtocolBufferException, as
            // the protobuf Parser contract specifies.
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Values getValues() {
            return get(1);
        }

        public List<LoggingRule> getLoggingRulesList() {
            return getList(2);
        }

        public static final class Builder extends FieldMessage.Builder<Config, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setValues(Values values) {
                return set(1, values);
            }

            public Builder addLoggingRules(LoggingRule rule) {
                // Appends one rule to field 2 on each call.
                return add(2, rule);
            }
        }
    }
}
