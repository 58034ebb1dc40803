/*
 * Message classes for a push-delivered notification, built on FieldMessage like the other protocol
 * messages. AndroidNotification holds the top-level fields and up to four Action messages. Each
 * Action holds intent parts and a list of Extra messages, and each Extra names a bundle key, an
 * ExtraType and its values. Every class pairs a schema, getters keyed by tag and a Builder whose
 * setters use the same tags, so a new field needs a schema line, a getter and a setter with
 * matching tag and type.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.utils.proto.FieldMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Map;

/**
 * The notification a push message carries for the notification library: campaign, texts, color,
 * delivery policy, when to show it (after a delay or at a time of day) and the intents of its tap
 * and of up to three actions, each with typed extras.
 */
public final class PushNotificationProto {

    /**
     * Only a namespace for the nested message types.
     */
    private PushNotificationProto() {
    }

    public static final class AndroidNotification extends FieldMessage<AndroidNotification, AndroidNotification.Builder> {
        /**
         * Tags 1 to 14 are the wire field numbers and must not be renumbered once messages are in
         * use. Tags 11 to 14 all take the same Action default instance as their nested prototype,
         * so the four actions share one shape.
         */
        static final Schema<AndroidNotification, Builder> SCHEMA = new Schema<>(AndroidNotification::new, Builder::new)
                .field(1, Type.STRING)
                .field(2, Type.INT32)
                .field(3, Type.STRING)
                .field(4, Type.STRING)
                .field(5, Type.STRING)
                .field(6, Type.ENUM, BurgerMessages.Priority.class)
                .field(7, Type.BOOL)
                .field(8, Type.BOOL)
                .field(9, Type.INT64)
                .field(10, Type.INT32)
                .field(11, Type.MESSAGE, Action.SCHEMA.getDefaultInstance())
                .field(12, Type.MESSAGE, Action.SCHEMA.getDefaultInstance())
                .field(13, Type.MESSAGE, Action.SCHEMA.getDefaultInstance())
                .field(14, Type.MESSAGE, Action.SCHEMA.getDefaultInstance());
        /**
         * Built once from the schema and shared by parseFrom.
         */
        public static final Parser<AndroidNotification> PARSER = SCHEMA.parser();

        AndroidNotification(Map<Integer, Object> values) {
            super(SCHEMA, values);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Parses a complete byte array; malformed data surfaces as InvalidProtocolBufferException.
         */
        public static AndroidNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Each hasX checks whether its tag is present, so callers can tell whether a field came
         * with the message before reading its getter.
         */
        public boolean hasCampaignId() {
            return has(1);
        }

        public String getCampaignId() {
            return get(1);
        }

        public boolean hasVersion() {
            return has(2);
        }

        public int getVersion() {
            return get(2);
        }

        public boolean hasTitle() {
            return has(3);
        }

        public String getTitle() {
            return get(3);
        }

        public boolean hasText() {
            return has(4);
        }

        public String getText() {
            return get(4);
        }

        public boolean hasColor() {
            return has(5);
        }

        public String getColor() {
            return get(5);
        }

        public boolean hasPriority() {
            return has(6);
        }

        /**
         * Reuses the Priority enum of BurgerMessages, registered in the schema as the enum type of
         * tag 6.
         */
        public BurgerMessages.Priority getPriority() {
            return get(6);
        }

        public boolean hasCategory() {
            return has(7);
        }

        public boolean getCategory() {
            return get(7);
        }

        public boolean hasSafeGuarded() {
            return has(8);
        }

        public boolean isSafeGuarded() {
            return get(8);
        }

        public boolean hasDelaySeconds() {
            return has(9);
        }

        /**
         * Tag 9 is an INT64, hence the long; the matching setter also takes a long.
         */
        public long getDelaySeconds() {
            return get(9);
        }

        public boolean hasTimeOfDayMinutes() {
            return has(10);
        }

        public int getTimeOfDayMinutes() {
            return get(10);
        }

        public boolean hasContentAction() {
            return has(11);
        }

        /**
         * Tag 11 is kept apart from the numbered actions at tags 12 to 14. Each of the four has
         * its own has/get pair rather than one repeated field, which caps the extra actions at
         * three.
         */
        public Action getContentAction() {
            return get(11);
        }

        public boolean hasAction1() {
            return has(12);
        }

        public Action getAction1() {
            return get(12);
        }

        public boolean hasAction2() {
            return has(13);
        }

        public Action getAction2() {
            return get(13);
        }

        public boolean hasAction3() {
            return has(14);
        }

        public Action getAction3() {
            return get(14);
        }

        /** How an extra of an action intent goes into its bundle. */
        public enum ExtraType implements Internal.EnumLite {
            /**
             * Each constant carries its wire number explicitly, 0 to 15, so reordering the
             * constants would not change what is sent, but changing a number would break existing
             * messages.
             */
            BOOLEAN(0),
            BYTE(1),
            INTEGER(2),
            LONG(3),
            FLOAT(4),
            DOUBLE(5),
            STRING(6),
            BOOLEAN_ARRAY(7),
            BYTE_ARRAY(8),
            INTEGER_ARRAY(9),
            LONG_ARRAY(10),
            FLOAT_ARRAY(11),
            DOUBLE_ARRAY(12),
            STRING_ARRAY(13),
            INTEGER_LIST(14),
            STRING_LIST(15);

            /**
             * Stored wire value, returned by getNumber for Internal.EnumLite.
             */
            private final int number;

            ExtraType(int number) {
                this.number = number;
            }

            /**
             * Returns the wire value, not the ordinal, although the two currently match.
             */
            @Override
            public int getNumber() {
                return number;
            }
        }

        /**
         * One bundle extra: a key, a type and values kept in four repeated lists by wire kind
         * (bool, 64-bit integer, double, string). With no scalar value fields, a single value and
         * an array both use these lists.
         */
        public static final class Extra extends FieldMessage<Extra, Extra.Builder> {
            /**
             * Tags 3 to 6 are repeated fields. The schema has no separate list for bytes, 32-bit
             * integers or floats.
             */
            static final Schema<Extra, Builder> SCHEMA = new Schema<>(Extra::new, Builder::new)
                    .field(1, Type.STRING)
                    .field(2, Type.ENUM, ExtraType.class)
                    .repeated(3, Type.BOOL)
                    .repeated(4, Type.INT64)
                    .repeated(5, Type.DOUBLE)
                    .repeated(6, Type.STRING);
            public static final Parser<Extra> PARSER = SCHEMA.parser();

            /**
             * Package-private constructor taking the tag-to-value map; the schema's Extra::new
             * reference creates instances through it.
             */
            Extra(Map<Integer, Object> values) {
                super(SCHEMA, values);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public boolean hasKey() {
                return has(1);
            }

            public String getKey() {
                return get(1);
            }

            public boolean hasType() {
                return has(2);
            }

            public ExtraType getType() {
                return get(2);
            }

            /**
             * The List getters return every value of a repeated tag, and the Count getters return
             * how many there are.
             */
            public List<Boolean> getBooleanValueList() {
                return getList(3);
            }

            public int getBooleanValueCount() {
                return getCount(3);
            }

            /**
             * The type witness fixes the list's element type, which a chained call can't infer,
             * and the Boolean is then unboxed. An index at or past getBooleanValueCount() throws
             * IndexOutOfBoundsException.
             */
            public boolean getBooleanValue(int index) {
                return this.<Boolean>getList(3).get(index);
            }

            public List<Long> getLongValueList() {
                return getList(4);
            }

            public int getLongValueCount() {
                return getCount(4);
            }

            public long getLongValue(int index) {
                return this.<Long>getList(4).get(index);
            }

            public List<Double> getDoubleValueList() {
                return getList(5);
            }

            public int getDoubleValueCount() {
                return getCount(5);
            }

            public double getDoubleValue(int index) {
                return this.<Double>getList(5).get(index);
            }

            public List<String> getStringValueList() {
                return getList(6);
            }

            public int getStringValueCount() {
                return getCount(6);
            }

            /**
             * Reads the string at that index of tag 6; the index bounds are the same as for the
             * boolean list.
             */
            public String getStringValue(int index) {
                return this.<String>getList(6).get(index);
            }

            /**
             * Each setter or adder writes the tag that the matching getter reads: key 1, type 2,
             * values 3 to 6.
             */
            public static final class Builder extends FieldMessage.Builder<Extra, Builder> {
                Builder() {
                    super(SCHEMA);
                }

                public Builder setKey(String value) {
                    return set(1, value);
                }

                public Builder setType(ExtraType value) {
                    return set(2, value);
                }

                public Builder addBooleanValue(boolean value) {
                    return add(3, value);
                }

                public Builder addLongValue(long value) {
                    return add(4, value);
                }

                public Builder addDoubleValue(double value) {
                    return add(5, value);
                }

                public Builder addStringValue(String value) {
                    return add(6, value);
                }

            }
        }

        /**
         * Intent description for one action: title, action string, data and component as text
         * (tags 1 to 4), plus repeated categories and extras (tags 5 and 6).
         */
        public static final class Action extends FieldMessage<Action, Action.Builder> {
            /**
             * Tag 6 nests Extra messages through Extra's default instance; tag 5 holds the
             * category strings.
             */
            static final Schema<Action, Builder> SCHEMA = new Schema<>(Action::new, Builder::new)
                    .field(1, Type.STRING)
                    .field(2, Type.STRING)
                    .field(3, Type.STRING)
                    .field(4, Type.STRING)
                    .repeated(5, Type.STRING)
                    .repeated(6, Type.MESSAGE, Extra.SCHEMA.getDefaultInstance());
            public static final Parser<Action> PARSER = SCHEMA.parser();

            Action(Map<Integer, Object> values) {
                super(SCHEMA, values);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public boolean hasTitle() {
                return has(1);
            }

            public String getTitle() {
                return get(1);
            }

            public boolean hasAction() {
                return has(2);
            }

            public String getAction() {
                return get(2);
            }

            public boolean hasData() {
                return has(3);
            }

            public String getData() {
                return get(3);
            }

            public boolean hasComponent() {
                return has(4);
            }

            public String getComponent() {
                return get(4);
            }

            /**
             * Category strings of tag 5 as a list; getCategory(i) reads one of them.
             */
            public List<String> getCategoryList() {
                return getList(5);
            }

            public int getCategoryCount() {
                return getCount(5);
            }

            public String getCategory(int index) {
                return this.<String>getList(5).get(index);
            }

            public List<Extra> getExtraList() {
                return getList(6);
            }

            public int getExtraCount() {
                return getCount(6);
            }

            public Extra getExtra(int index) {
                return this.<Extra>getList(6).get(index);
            }

            /**
             * Each setter writes the tag its getter reads: title 1, action 2, data 3, component 4;
             * addCategory and addExtra append to tags 5 and 6.
             */
            public static final class Builder extends FieldMessage.Builder<Action, Builder> {
                Builder() {
                    super(SCHEMA);
                }

                public Builder setTitle(String value) {
                    return set(1, value);
                }

                public Builder setAction(String value) {
                    return set(2, value);
                }

                public Builder setData(String value) {
                    return set(3, value);
                }

                public Builder setComponent(String value) {
                    return set(4, value);
                }

                public Builder addCategory(String value) {
                    return add(5, value);
                }

                public Builder addExtra(Extra value) {
                    return add(6, value);
                }

            }
        }

        /**
         * Builder for the top-level notification; each setter writes the tag its getter reads, and
         * the four Action setters take already-built Action messages.
         */
        public static final class Builder extends FieldMessage.Builder<AndroidNotification, Builder> {
            Builder() {
                super(SCHEMA);
            }

            public Builder setCampaignId(String value) {
                return set(1, value);
            }

            public Builder setVersion(int value) {
                return set(2, value);
            }

            public Builder setTitle(String value) {
                return set(3, value);
            }

            public Builder setText(String value) {
                return set(4, value);
            }

            public Builder setColor(String value) {
                return set(5, value);
            }

            public Builder setPriority(BurgerMessages.Priority value) {
                return set(6, value);
            }

            public Builder setCategory(boolean value) {
                return set(7, value);
            }

            public Builder setSafeGuarded(boolean value) {
                return set(8, value);
            }

            public Builder setDelaySeconds(long value) {
                return set(9, value);
            }

            public Builder setTimeOfDayMinutes(int value) {
                return set(10, value);
            }

            public Builder setContentAction(Action value) {
                return set(11, value);
            }

            public Builder setAction1(Action value) {
                return set(12, value);
            }

            public Builder setAction2(Action value) {
                return set(13, value);
            }

            /**
             * Last field, tag 14; another action would need a new tag in the schema, a has/get
             * pair and a setter.
             */
            public Builder setAction3(Action value) {
                return set(14, value);
            }

        }
    }
}
