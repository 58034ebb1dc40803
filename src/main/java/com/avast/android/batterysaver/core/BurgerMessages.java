/*
 * Defines the wire message for a notification event blob and its two enums, reading and writing
 * the protobuf binary format through the lite runtime. A message is either parsed from bytes
 * through PARSER, which runs the stream constructor field by field, or assembled in a Builder and
 * frozen by build or buildPartial, which copy values and presence bits into a new message.
 * Presence of each of the eight fields is tracked in one int bit mask, and only present fields are
 * sized and written. Text fields are held as either String or ByteString and converted on access.
 */
package com.avast.android.batterysaver.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Messages carried as event blobs. Written in the form of protoc 2.5 lite output.
 */
public final class BurgerMessages {
  /**
   * Holder of the nested types only; never instantiated.
   */
  private BurgerMessages() {}

  /**
   * Where a tracked notification comes from: the app itself or a push message.
   */
  public enum Source
      implements Internal.EnumLite {
    /**
     * The first argument is the declaration index and is not stored. The second is the number
     * written on the wire, so LOCAL is 1, not 0.
     */
    LOCAL(0, 1),
    PUSH(1, 2);

    public static final int LOCAL_VALUE = 1;
    public static final int PUSH_VALUE = 2;

    public final int getNumber() { return value; }

    /**
     * Maps a wire number back to a constant and returns null for any number other than 1 or 2,
     * such as 0 or 3. The parser treats null as an unknown value and leaves the field unset.
     */
    public static Source valueOf(int value) {
      switch (value) {
        case 1: return LOCAL;
        case 2: return PUSH;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table handed to the protobuf runtime. It delegates to valueOf, so the two always
     * agree.
     */
    private static Internal.EnumLiteMap<Source>
        internalValueMap =
          new Internal.EnumLiteMap<Source>() {
            public Source findValueByNumber(int number) {
              return Source.valueOf(number);
            }
          };

    private final int value;

    private Source(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Delivery policy of a notification.
   */
  public enum Priority
      implements Internal.EnumLite {
    /**
     * Wire numbers run from 1 to 3 and are fixed by the message format. Reordering the constants
     * changes nothing on the wire, but changing a second argument changes what is written and
     * read.
     */
    MUST_BE_DELIVERED(0, 1),
    OPT_OUT(1, 2),
    SAFE_GUARD(2, 3);

    public static final int MUST_BE_DELIVERED_VALUE = 1;
    public static final int OPT_OUT_VALUE = 2;
    public static final int SAFE_GUARD_VALUE = 3;

    public final int getNumber() { return value; }

    /**
     * Returns null for numbers outside 1 to 3, which the parser drops in the same way as for
     * Source.
     */
    public static Priority valueOf(int value) {
      switch (value) {
        case 1: return MUST_BE_DELIVERED;
        case 2: return OPT_OUT;
        case 3: return SAFE_GUARD;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Priority>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<Priority>
        internalValueMap =
          new Internal.EnumLiteMap<Priority>() {
            public Priority findValueByNumber(int number) {
              return Priority.valueOf(number);
            }
          };

    private final int value;

    private Priority(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Blob (type 1) of a notification event: campaign, action, source, delivery policy, whether
   * it counts towards the safeguard limit, tracking name, opt-out state and dry run.
   */
  public static final class SafeGuardInfoMessage extends
      GeneratedMessageLite {
    // Use SafeGuardInfoMessage.newBuilder() to construct.
    private SafeGuardInfoMessage(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance, whose fields the static block fills through initFields
     * without going through a builder.
     */
    private SafeGuardInfoMessage(boolean noInit) {}

    /**
     * Holds every field at its default with no presence bits. mergeFrom compares against it by
     * identity.
     */
    private static final SafeGuardInfoMessage defaultInstance;
    public static SafeGuardInfoMessage getDefaultInstance() {
      return defaultInstance;
    }

    public SafeGuardInfoMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private SafeGuardInfoMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first, so any field absent from the input reads as its default rather than
      // null.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits plus the wire type. So 10 is
          // field 1 with type 2 (length-delimited), 24 is field 3 with type 0 (varint), and 64 is
          // field 8 as a varint. A tag of 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches case labels by value, so placing default first does not shadow the
            // numbered cases. Unknown tags go to parseUnknownField, and the loop ends when it
            // returns false.
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              campaignId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              action_ = input.readBytes();
              break;
            }
            case 24: {
              // An enum number unknown to Source, such as 5, is read and dropped: the bit stays
              // clear and source_ keeps LOCAL.
              int rawValue = input.readEnum();
              Source value = Source.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000004;
                source_ = value;
              }
              break;
            }
            case 32: {
              int rawValue = input.readEnum();
              Priority value = Priority.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000008;
                priority_ = value;
              }
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              safeGuardCount_ = input.readBool();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              trackingName_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              optOutState_ = input.readBool();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              dryRun_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read message is attached to the exception, so callers such as
        // Builder.mergeFrom can keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are wrapped the same way, so callers see a single exception type
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Every parseFrom overload routes through this parser, which builds the message with the
     * stream constructor.
     */
    public static Parser<SafeGuardInfoMessage> PARSER =
        new AbstractParser<SafeGuardInfoMessage>() {
      public SafeGuardInfoMessage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SafeGuardInfoMessage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SafeGuardInfoMessage> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, one per field: 0x01 campaignId, 0x02 action, 0x04 source, 0x08 priority, 0x10
     * safeGuardCount, 0x20 trackingName, 0x40 optOutState, 0x80 dryRun. A field is written only
     * when its bit is set, whatever its value.
     */
    private int bitField0_;
    public static final int CAMPAIGN_ID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. Parsing stores raw bytes, and the two getters swap in
     * whichever form was last asked for.
     */
    private Object campaignId_;
    public boolean hasCampaignId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes stay cached as bytes, so they reach the wire unchanged and each call decodes
     * them again.
     */
    public String getCampaignId() {
      Object ref = campaignId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          campaignId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCampaignIdBytes() {
      // Encodes a String to UTF-8 once and caches the bytes, which getSerializedSize and writeTo
      // both read.
      Object ref = campaignId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        campaignId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ACTION_FIELD_NUMBER = 2;
    private Object action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding as getCampaignId, applied to field 2.
     */
    public String getAction() {
      Object ref = action_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          action_ = s;
        }
        return s;
      }
    }
    public ByteString
        getActionBytes() {
      Object ref = action_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        action_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private Source source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns LOCAL when the field is absent; hasSource tells an explicit LOCAL from a missing
     * one.
     */
    public Source getSource() {
      return source_;
    }

    public static final int PRIORITY_FIELD_NUMBER = 4;
    private Priority priority_;
    public boolean hasPriority() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns MUST_BE_DELIVERED when absent; hasPriority tells the two cases apart.
     */
    public Priority getPriority() {
      return priority_;
    }

    public static final int SAFE_GUARD_COUNT_FIELD_NUMBER = 5;
    private boolean safeGuardCount_;
    public boolean hasSafeGuardCount() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns false both when absent and when explicitly false; hasSafeGuardCount distinguishes
     * them.
     */
    public boolean getSafeGuardCount() {
      return safeGuardCount_;
    }

    public static final int TRACKING_NAME_FIELD_NUMBER = 6;
    private Object trackingName_;
    public boolean hasTrackingName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Same lazy decoding as getCampaignId, applied to field 6.
     */
    public String getTrackingName() {
      Object ref = trackingName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          trackingName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTrackingNameBytes() {
      Object ref = trackingName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        trackingName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OPT_OUT_STATE_FIELD_NUMBER = 7;
    private boolean optOutState_;
    public boolean hasOptOutState() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getOptOutState() {
      return optOutState_;
    }

    public static final int DRY_RUN_FIELD_NUMBER = 8;
    private boolean dryRun_;
    public boolean hasDryRun() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getDryRun() {
      return dryRun_;
    }

    /**
     * The enum defaults are the first declared constants, LOCAL and MUST_BE_DELIVERED. The text
     * fields default to empty text and the flags to false.
     */
    private void initFields() {
      campaignId_ = "";
      action_ = "";
      source_ = Source.LOCAL;
      priority_ = Priority.MUST_BE_DELIVERED;
      safeGuardCount_ = false;
      trackingName_ = "";
      optOutState_ = false;
      dryRun_ = false;
    }
    /**
     * No field is required, so the check always succeeds. A value of -1 means not yet computed, 1
     * means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size first. That pass also converts the String fields to cached
      // ByteStrings, so the writes below reuse them.
      getSerializedSize();
      // Fields go out in field-number order, each only when its presence bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getCampaignIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getActionBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, source_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, priority_.getNumber());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, safeGuardCount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTrackingNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, optOutState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(8, dryRun_);
      }
    }

    /**
     * The size can be cached because a built message has no setters; -1 marks it as not yet
     * computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // For example, a campaign id of three ASCII characters costs 5 bytes: 1 for tag 10, 1 for
        // the length varint and 3 for the text. A bool field always costs 2 bytes, and an enum
        // with number 1 to 3 also costs 2.
        size += CodedOutputStream
          .computeBytesSize(1, getCampaignIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getActionBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, source_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeEnumSize(4, priority_.getNumber());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBoolSize(5, safeGuardCount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getTrackingNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBoolSize(7, optOutState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBoolSize(8, dryRun_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes. Because no field is required, a
     * message with fields missing still parses.
     */
    public static SafeGuardInfoMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SafeGuardInfoMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A builder pre-filled with only the prototype's present fields and their bits.
     */
    public static Builder newBuilder(SafeGuardInfoMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder
        extends
          GeneratedMessageLite.Builder<
            SafeGuardInfoMessage, Builder> {
      // Construct using SafeGuardInfoMessage.newBuilder()
      private Builder() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every value to its default and clears its presence bit, leaving the builder as
       * newBuilder makes it.
       */
      public Builder clear() {
        super.clear();
        campaignId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        action_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = Source.LOCAL;
        bitField0_ = (bitField0_ & ~0x00000004);
        priority_ = Priority.MUST_BE_DELIVERED;
        bitField0_ = (bitField0_ & ~0x00000008);
        safeGuardCount_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        trackingName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        optOutState_ = false;
        bitField0_ = (bitField0_ & ~0x00000040);
        dryRun_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a fresh builder, so only set
       * fields carry over with their bits.
       */
      public Builder clone() {
        return Builder.create().mergeFrom(buildPartial());
      }

      public SafeGuardInfoMessage getDefaultInstanceForType() {
        return SafeGuardInfoMessage.getDefaultInstance();
      }

      /**
       * isInitialized is always true here, so build never throws for missing fields and returns
       * the same as buildPartial.
       */
      public SafeGuardInfoMessage build() {
        SafeGuardInfoMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied for every field, but presence bits only for fields set in the builder,
       * so an unset field keeps its default and stays unwritten. The result holds its own copies
       * of the fields, so later setters on the builder do not change it.
       */
      public SafeGuardInfoMessage buildPartial() {
        SafeGuardInfoMessage result = new SafeGuardInfoMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.campaignId_ = campaignId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.action_ = action_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.priority_ = priority_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.safeGuardCount_ = safeGuardCount_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.trackingName_ = trackingName_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.optOutState_ = optOutState_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.dryRun_ = dryRun_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(SafeGuardInfoMessage other) {
        // Merging the shared default instance would change nothing, so it is skipped by identity.
        // Otherwise each field present in other overwrites this builder's value, and absent fields
        // leave it alone.
        if (other == SafeGuardInfoMessage.getDefaultInstance()) return this;
        if (other.hasCampaignId()) {
          bitField0_ |= 0x00000001;
          // The raw String or ByteString is copied as is, without decoding. The enum and boolean
          // fields go through their setters instead, which also set the bits.
          campaignId_ = other.campaignId_;
        }
        if (other.hasAction()) {
          bitField0_ |= 0x00000002;
          action_ = other.action_;
        }
        if (other.hasSource()) {
          setSource(other.getSource());
        }
        if (other.hasPriority()) {
          setPriority(other.getPriority());
        }
        if (other.hasSafeGuardCount()) {
          setSafeGuardCount(other.getSafeGuardCount());
        }
        if (other.hasTrackingName()) {
          bitField0_ |= 0x00000020;
          trackingName_ = other.trackingName_;
        }
        if (other.hasOptOutState()) {
          setOptOutState(other.getOptOutState());
        }
        if (other.hasDryRun()) {
          setDryRun(other.getDryRun());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails partway, the finally block still merges the fields read before the
        // error and then the exception propagates, so the builder may be left partly updated.
        SafeGuardInfoMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SafeGuardInfoMessage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object campaignId_ = "";
      public boolean hasCampaignId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getCampaignId() {
        Object ref = campaignId_;
        // Unlike the message's getter, this decodes and caches the String without checking that
        // the bytes are valid UTF-8. Bytes get here only through mergeFrom copying a parsed value.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          campaignId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Null is rejected, so a builder's text fields are never null. The boolean setters need no
       * such check.
       */
      public Builder setCampaignId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        campaignId_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      private Object action_ = "";
      public boolean hasAction() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getAction() {
        Object ref = action_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          action_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setAction(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        action_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * The builder defaults match initFields, so a fresh builder and the default instance read
       * the same.
       */
      private Source source_ = Source.LOCAL;
      public boolean hasSource() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Source getSource() {
        return source_;
      }
      public Builder setSource(Source value) {
        if (value == null) {
          throw new NullPointerException();
        }
        source_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }

      private Priority priority_ = Priority.MUST_BE_DELIVERED;
      public boolean hasPriority() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public Priority getPriority() {
        return priority_;
      }
      public Builder setPriority(Priority value) {
        if (value == null) {
          throw new NullPointerException();
        }
        priority_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }

      private boolean safeGuardCount_ = false;
      public boolean hasSafeGuardCount() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getSafeGuardCount() {
        return safeGuardCount_;
      }
      public Builder setSafeGuardCount(boolean value) {
        safeGuardCount_ = value;
        bitField0_ |= 0x00000010;
        return this;
      }

      private Object trackingName_ = "";
      public boolean hasTrackingName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getTrackingName() {
        Object ref = trackingName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          trackingName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setTrackingName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        trackingName_ = value;
        bitField0_ |= 0x00000020;
        return this;
      }

      private boolean optOutState_ = false;
      public boolean hasOptOutState() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public boolean getOptOutState() {
        return optOutState_;
      }
      public Builder setOptOutState(boolean value) {
        optOutState_ = value;
        bitField0_ |= 0x00000040;
        return this;
      }

      private boolean dryRun_ = false;
      public boolean hasDryRun() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getDryRun() {
        return dryRun_;
      }
      public Builder setDryRun(boolean value) {
        dryRun_ = value;
        bitField0_ |= 0x00000080;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:SafeGuardInfoMessage)
    }

    static {
      // Built without the builder and filled by initFields, so every field holds its default and
      // no presence bit is set. getDefaultInstance, getDefaultInstanceForType and mergeFrom's
      // identity check all share this one object.
      defaultInstance = new SafeGuardInfoMessage(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:SafeGuardInfoMessage)
  }

  // @@protoc_insertion_point(outer_class_scope)
}
