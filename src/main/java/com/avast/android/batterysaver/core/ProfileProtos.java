package com.avast.android.batterysaver.core;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class ProfileProtos {
  
  public interface KeyValueOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * A name/value pair of two optional strings, fields 1 and 2. Trigger's repeated conditions field
   * uses it.
   */
  public static final class KeyValue extends
      com.google.protobuf.GeneratedMessageLite
      implements KeyValueOrBuilder {
    // Use KeyValue.newBuilder() to construct.
    private KeyValue(KeyValueBuilder builder) {
      super(builder);
    }
    private KeyValue(boolean noInit) {}
    
    private static final KeyValue defaultInstance;
    public static KeyValue getDefaultInstance() {
      return defaultInstance;
    }
    
    private int bitField0;
    // string name = 1;
    private java.lang.Object name;
    public boolean hasName() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    /**
     * Lazily decodes the stored bytes. See the note on the two-form storage in Profile.getName.
     */
    public String getName() {
      java.lang.Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name = s;
        }
        return s;
      }
    }
    /**
     * Caches the byte form, so a getName call followed by serialization stores and writes the same
     * data.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // string value = 2;
    private java.lang.Object value;
    public boolean hasValue() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public String getValue() {
      java.lang.Object ref = value;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          value = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getValueBytes() {
      java.lang.Object ref = value;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        value = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    private void initFields() {
      name = "";
      value = "";
    }
    /**
     * -1 means not yet checked. This message has no mandatory fields, so the first call stores 1
     * and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Writes only fields whose has-bit is set. A name set to "" is still written, because
      // presence is tracked by the bit and not by the value.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getValueBytes());
      }
    }
    
    /**
     * Example: name "ab" only gives 1 tag byte (10 = (1 << 3) | 2) + 1 length byte + 2 data bytes
     * = 4. The default instance gives 0.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getValueBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a whole stream as one message. Unknown fields are passed to the base handler, and the
     * result is always built with buildParsed.
     */
    public static KeyValue parseFrom(
        InputStream input)
        throws IOException {
      return ((KeyValueBuilder) newBuilder().mergeFrom(input)).buildParsed();
    }
    
    public static KeyValueBuilder newBuilder() { return KeyValueBuilder.create(); }
    public KeyValueBuilder newBuilderForType() { return newBuilder(); }
    public KeyValueBuilder toBuilder() { return newBuilder().mergeFrom(this); }
    public KeyValue getDefaultInstanceForType() { return defaultInstance; }
    
    public static final class KeyValueBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<KeyValue, KeyValueBuilder>
        implements KeyValueOrBuilder {
      private int bitField0;
      
      private KeyValueBuilder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static KeyValueBuilder create() {
        return new KeyValueBuilder();
      }
      
      /**
       * Round-trips through buildPartial, so the copy carries exactly the fields whose has-bits
       * are set.
       */
      public KeyValueBuilder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }
      
      
      @Override
      public KeyValueBuilder clone() {
        return cloneBuilder();
      }
      
      
      @Override
      public KeyValue getDefaultInstanceForType() {
        return KeyValue.getDefaultInstance();
      }
      
      /**
       * Throws only if the built message fails i(). In this file i() always returns true, so build
       * never throws.
       */
      public KeyValue build() {
        KeyValue result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Same as build, but the failure surfaces as InvalidProtocolBufferException, as suits data
       * read from input.
       */
      private KeyValue buildParsed()
          throws InvalidProtocolBufferException {
        KeyValue result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Both has-bits map 1:1. The string objects are shared with the message, not copied.
       */
      public KeyValue buildPartial() {
        KeyValue result = new KeyValue(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.value = value;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      
      /**
       * Skips the shared default instance and copies only fields that `other` has set.
       */
      public KeyValueBuilder mergeFrom(KeyValue other) {
        if (other == KeyValue.getDefaultInstance()) return this;
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      
      /**
       * Tag 10 = (1 << 3) | 2 and tag 18 = (2 << 3) | 2, both length-delimited strings.
       */
      public KeyValueBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              bitField0 |= 0x00000001;
              name = input.readBytes();
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              value = input.readBytes();
              break;
            }
          }
        }
      }
      
      
      // string name = 1;
      private java.lang.Object name = "";
      /**
       * Null is rejected up front. An empty string is accepted and marks the field present.
       */
      public KeyValueBuilder setName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000001;
        name = value;
        
        return this;
      }
      
      // string value = 2;
      private java.lang.Object value = "";
      public KeyValueBuilder setValue(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000002;
        this.value = value;
        
        return this;
      }
      
    }
    
    static {
      // The shared default is built without a builder, with all has-bits 0, so every has* returns
      // false and it serializes to zero bytes.
      defaultInstance = new KeyValue(true);
      defaultInstance.initFields();
    }
  }
  
  public interface TimeWindowOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Two optional numbers: duration as int64 in field 1 and count as int32 in field 2.
   */
  public static final class TimeWindow extends
      com.google.protobuf.GeneratedMessageLite
      implements TimeWindowOrBuilder {
    // Use TimeWindow.newBuilder() to construct.
    private TimeWindow(TimeWindowBuilder builder) {
      super(builder);
    }
    private TimeWindow(boolean noInit) {}
    
    private static final TimeWindow defaultInstance;
    public static TimeWindow getDefaultInstance() {
      return defaultInstance;
    }
    
    private int bitField0;
    // int64 timestamp = 1;
    private long timestamp;
    public boolean hasTimestamp() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp;
    }
    
    // int32 percentage = 2;
    private int percentage;
    public boolean hasPercentage() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public int getPercentage() {
      return percentage;
    }
    
    private void initFields() {
      timestamp = 0L;
      percentage = 0;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Both fields are plain varints (wire type 0). Tag bytes are 8 for timestamp and 16 for
      // percentage.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, percentage);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt64Size(1, timestamp);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        // A negative percentage still takes 10 bytes on the wire, because an int32 is sign-extended to
        // 64 bits before varint encoding.
        size += CodedOutputStream.computeInt32Size(2, percentage);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static TimeWindow parseFrom(
        InputStream input)
        throws IOException {
      return ((TimeWindowBuilder) newBuilder().mergeFrom(input)).buildParsed();
    }
    
    /**
     * Returns null instead of a message when builder.b reports false, so callers must check for
     * null before using the result.
     */
    public static TimeWindow parseDelimitedFrom(
        InputStream input)
        throws IOException {
      TimeWindowBuilder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    
    public static TimeWindowBuilder newBuilder() { return TimeWindowBuilder.create(); }
    public TimeWindowBuilder newBuilderForType() { return newBuilder(); }
    public TimeWindowBuilder toBuilder() { return newBuilder().mergeFrom(this); }
    public TimeWindow getDefaultInstanceForType() { return defaultInstance; }
    
    public static final class TimeWindowBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<TimeWindow, TimeWindowBuilder>
        implements TimeWindowOrBuilder {
      private int bitField0;
      
      private TimeWindowBuilder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static TimeWindowBuilder create() {
        return new TimeWindowBuilder();
      }
      
      public TimeWindowBuilder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }
      
      
      @Override
      public TimeWindowBuilder clone() {
        return cloneBuilder();
      }
      
      
      @Override
      public TimeWindow getDefaultInstanceForType() {
        return TimeWindow.getDefaultInstance();
      }
      
      public TimeWindow build() {
        TimeWindow result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private TimeWindow buildParsed()
          throws InvalidProtocolBufferException {
        TimeWindow result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public TimeWindow buildPartial() {
        TimeWindow result = new TimeWindow(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.timestamp = timestamp;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.percentage = percentage;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      
      public TimeWindowBuilder mergeFrom(TimeWindow other) {
        if (other == TimeWindow.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasPercentage()) {
          setPercentage(other.getPercentage());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      
      public TimeWindowBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0, a varint read as a 64-bit value.
            case 8: {
              bitField0 |= 0x00000001;
              timestamp = input.readInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              percentage = input.readInt32();
              break;
            }
          }
        }
      }
      
      
      // int64 timestamp = 1;
      private long timestamp ;
      public TimeWindowBuilder setTimestamp(long value) {
        bitField0 |= 0x00000001;
        timestamp = value;
        
        return this;
      }
      
      // int32 percentage = 2;
      private int percentage ;
      public TimeWindowBuilder setPercentage(int value) {
        bitField0 |= 0x00000002;
        percentage = value;
        
        return this;
      }
      
    }
    
    static {
      defaultInstance = new TimeWindow(true);
      defaultInstance.initFields();
    }
  }
  
  public interface ProfileOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Top-level message. Ten optional fields use has-bits 0x001 through 0x200, one per field in
   * field-number order. Three of the fields are sub-messages defined below, and one is the
   * TriggerType enum.
   */
  public static final class Profile extends
      com.google.protobuf.GeneratedMessageLite
      implements ProfileOrBuilder {
    // Use Profile.newBuilder() to construct.
    private Profile(ProfileBuilder builder) {
      super(builder);
    }
    private Profile(boolean noInit) {}
    
    private static final Profile defaultInstance;
    public static Profile getDefaultInstance() {
      return defaultInstance;
    }
    
    private int bitField0;
    // string name = 1;
    private java.lang.Object name;
    public boolean hasName() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    /**
     * name holds either a String or the byte form read from the wire. The decoded String is stored
     * back only when the check on bs passes. Otherwise each call decodes again and returns a fresh
     * String.
     */
    public String getName() {
      java.lang.Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name = s;
        }
        return s;
      }
    }
    /**
     * Converts a stored String to its byte form and caches that, replacing the String. The field
     * can therefore switch between forms, and both getters must accept either.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // SystemSettings systemSettings = 2;
    private SystemSettings systemSettings;
    public boolean hasSystemSettings() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public SystemSettings getSystemSettings() {
      return systemSettings;
    }
    
    // Trigger trigger = 3;
    private Trigger trigger;
    public boolean hasTrigger() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public Trigger getTrigger() {
      return trigger;
    }
    
    // NetworkRule network = 4;
    private NetworkRule network;
    public boolean hasNetwork() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public NetworkRule getNetwork() {
      return network;
    }
    
    // string display_name = 5;
    private java.lang.Object displayName;
    public boolean hasDisplayName() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    /**
     * Same two-form storage as name: a String or the byte form, decoded on demand.
     */
    public String getDisplayName() {
      java.lang.Object ref = displayName;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          displayName = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getDisplayNameBytes() {
      java.lang.Object ref = displayName;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        displayName = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // bool auto_activate = 6;
    private boolean autoActivate;
    public boolean hasAutoActivate() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public boolean isAutoActivate() {
      return autoActivate;
    }
    
    // bool notify = 7;
    private boolean notify;
    public boolean hasNotify() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public boolean isNotify() {
      return notify;
    }
    
    // ConnectivityRule connectivity = 8;
    private ConnectivityRule connectivity;
    public boolean hasConnectivity() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }
    public ConnectivityRule getConnectivity() {
      return connectivity;
    }
    
    // TriggerType trigger_type = 9;
    private TriggerType triggerType;
    public boolean hasTriggerType() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }
    public TriggerType getTriggerType() {
      return triggerType;
    }
    
    // bool enabled = 10;
    private boolean enabled;
    public boolean hasEnabled() {
      return ((bitField0 & 0x00000200) == 0x00000200);
    }
    public boolean isEnabled() {
      return enabled;
    }
    
    /**
     * Sub-message fields default to their types' shared default instances and are never null, so
     * getters such as getTrigger() are usable even when the has-bit is clear. triggerType defaults
     * to NONE, which is number 1 on the wire, not 0.
     */
    private void initFields() {
      name = "";
      systemSettings = SystemSettings.getDefaultInstance();
      trigger = Trigger.getDefaultInstance();
      network = NetworkRule.getDefaultInstance();
      displayName = "";
      autoActivate = false;
      notify = false;
      connectivity = ConnectivityRule.getDefaultInstance();
      triggerType = TriggerType.NONE;
      enabled = false;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Fields are written in ascending field-number order and only when their has-bit is set. An
     * unset field costs nothing on the wire, even if its value differs from the default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the total size before any bytes are written, so the memoized size is
      // in place when the output is produced.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, systemSettings);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, trigger);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, network);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getDisplayNameBytes());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeBool(6, autoActivate);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeBool(7, notify);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, connectivity);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        // Enums are written by their wire number, not their ordinal. TIME is written as tag 72 =
        // (9 << 3) | 0, then the value 2.
        output.writeEnum(9, triggerType.getNumber());
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.writeBool(10, enabled);
      }
    }
    
    /**
     * -1 means not yet computed. The cache stays valid because a built message's fields never
     * change after construction. Switching a string between its String and byte forms does not
     * change its encoded size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, systemSettings);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeMessageSize(3, trigger);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeMessageSize(4, network);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBytesSize(5, getDisplayNameBytes());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeBoolSize(6, autoActivate);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeBoolSize(7, notify);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeMessageSize(8, connectivity);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeEnumSize(9, triggerType.getNumber());
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.computeBoolSize(10, enabled);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static Profile parseFrom(
        InputStream input)
        throws IOException {
      return ((ProfileBuilder) newBuilder().mergeFrom(input)).buildParsed();
    }
    
    public static ProfileBuilder newBuilder() { return ProfileBuilder.create(); }
    public ProfileBuilder newBuilderForType() { return newBuilder(); }
    public Profile getDefaultInstanceForType() { return defaultInstance; }
    public static ProfileBuilder newBuilder(Profile prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * This starts a new builder and merges this message into it. For the default instance that
     * yields an empty builder, because of the identity check in mergeFrom.
     */
    public ProfileBuilder toBuilder() { return newBuilder(this); }
    
    public static final class ProfileBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Profile, ProfileBuilder>
        implements ProfileOrBuilder {
      private int bitField0;
      
      private ProfileBuilder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static ProfileBuilder create() {
        return new ProfileBuilder();
      }
      
      public ProfileBuilder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }
      
      
      @Override
      public ProfileBuilder clone() {
        return cloneBuilder();
      }
      
      
      @Override
      public Profile getDefaultInstanceForType() {
        return Profile.getDefaultInstance();
      }
      
      public Profile build() {
        Profile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      private Profile buildParsed()
          throws InvalidProtocolBufferException {
        Profile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * All ten has-bits keep the same position in builder and message, so each bit is copied
       * straight across. Sub-message and string references are shared with the new message, not
       * copied.
       */
      public Profile buildPartial() {
        Profile result = new Profile(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.systemSettings = systemSettings;
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
          to_bitField0 |= 0x00000004;
        }
        result.trigger = trigger;
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
          to_bitField0 |= 0x00000008;
        }
        result.network = network;
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
          to_bitField0 |= 0x00000010;
        }
        result.displayName = displayName;
        if (((from_bitField0 & 0x00000020) == 0x00000020)) {
          to_bitField0 |= 0x00000020;
        }
        result.autoActivate = autoActivate;
        if (((from_bitField0 & 0x00000040) == 0x00000040)) {
          to_bitField0 |= 0x00000040;
        }
        result.notify = notify;
        if (((from_bitField0 & 0x00000080) == 0x00000080)) {
          to_bitField0 |= 0x00000080;
        }
        result.connectivity = connectivity;
        if (((from_bitField0 & 0x00000100) == 0x00000100)) {
          to_bitField0 |= 0x00000100;
        }
        result.triggerType = triggerType;
        if (((from_bitField0 & 0x00000200) == 0x00000200)) {
          to_bitField0 |= 0x00000200;
        }
        result.enabled = enabled;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      
      /**
       * Merging the shared default instance is a no-op, checked by identity. Otherwise strings and
       * scalars overwrite this builder's values, while sub-messages go through the merge* methods,
       * so their own unset fields keep what this builder already had.
       */
      public ProfileBuilder mergeFrom(Profile other) {
        if (other == Profile.getDefaultInstance()) return this;
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasSystemSettings()) {
          mergeSystemSettings(other.getSystemSettings());
        }
        if (other.hasTrigger()) {
          mergeTrigger(other.getTrigger());
        }
        if (other.hasNetwork()) {
          mergeNetwork(other.getNetwork());
        }
        if (other.hasDisplayName()) {
          setDisplayName(other.getDisplayName());
        }
        if (other.hasAutoActivate()) {
          setAutoActivate(other.isAutoActivate());
        }
        if (other.hasNotify()) {
          setNotify(other.isNotify());
        }
        if (other.hasConnectivity()) {
          mergeConnectivity(other.getConnectivity());
        }
        if (other.hasTriggerType()) {
          setTriggerType(other.getTriggerType());
        }
        if (other.hasEnabled()) {
          setEnabled(other.isEnabled());
        }
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      
      /**
       * This reads tags until a terminating condition. Each known tag sets its has-bit before
       * storing, except enums, which set it only after their number is recognised.
       */
      public ProfileBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // No field can have number 0, so tag 0 ends the message and everything read so far is
            // kept.
            case 0:
              
              return this;
            // Any tag not listed goes to the base handler. A false result stops parsing and
            // returns the fields gathered so far.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            case 10: {
              bitField0 |= 0x00000001;
              name = input.readBytes();
              break;
            }
            // If field 2 was already read, parsing starts from the existing value, so a second
            // occurrence of field 2 in the stream merges into the first instead of replacing it.
            // Tag 18 = (2 << 3) | 2.
            case 18: {
              SystemSettings.SystemSettingsBuilder subBuilder = SystemSettings.newBuilder();
              if (hasSystemSettings()) {
                subBuilder.mergeFrom(getSystemSettings());
              }
              // buildPartial is used after this read, so a sub-message is stored even if it would
              // fail build()'s check. In this file that check always passes.
              input.readMessage(subBuilder, extensionRegistry);
              setSystemSettings(subBuilder.buildPartial());
              break;
            }
            case 26: {
              Trigger.TriggerBuilder subBuilder = Trigger.newBuilder();
              if (hasTrigger()) {
                subBuilder.mergeFrom(getTrigger());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setTrigger(subBuilder.buildPartial());
              break;
            }
            case 34: {
              NetworkRule.NetworkRuleBuilder subBuilder = NetworkRule.newBuilder();
              if (hasNetwork()) {
                subBuilder.mergeFrom(getNetwork());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setNetwork(subBuilder.buildPartial());
              break;
            }
            case 42: {
              bitField0 |= 0x00000010;
              displayName = input.readBytes();
              break;
            }
            case 48: {
              bitField0 |= 0x00000020;
              autoActivate = input.readBool();
              break;
            }
            case 56: {
              bitField0 |= 0x00000040;
              notify = input.readBool();
              break;
            }
            case 66: {
              ConnectivityRule.ConnectivityRuleBuilder subBuilder = ConnectivityRule.newBuilder();
              if (hasConnectivity()) {
                subBuilder.mergeFrom(getConnectivity());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setConnectivity(subBuilder.buildPartial());
              break;
            }
            // An unrecognised enum number is dropped. valueOf returns null, the has-bit stays
            // clear and triggerType keeps its previous value. For example, a raw value of 7 leaves
            // a freshly parsed Profile with hasTriggerType() false and getTriggerType() NONE. The
            // dropped value does not survive a later re-serialization.
            case 72: {
              int rawValue = input.readEnum();
              TriggerType value = TriggerType.valueOf(rawValue);
              if (value != null) {
                bitField0 |= 0x00000100;
                triggerType = value;
              }
              break;
            }
            case 80: {
              bitField0 |= 0x00000200;
              enabled = input.readBool();
              break;
            }
          }
        }
      }
      
      
      // string name = 1;
      private java.lang.Object name = "";
      public boolean hasName() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this always replaces stored bytes with the decoded String, with
       * no check before caching. Later calls return the cached String.
       */
      public String getName() {
        java.lang.Object ref = name;
        if (!(ref instanceof String)) {
          name = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          return (String) name;
        } else {
          return (String) ref;
        }
      }
      public ProfileBuilder setName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000001;
        name = value;
        
        return this;
      }
      
      // SystemSettings systemSettings = 2;
      private SystemSettings systemSettings = SystemSettings.getDefaultInstance();
      public boolean hasSystemSettings() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public SystemSettings getSystemSettings() {
        return systemSettings;
      }
      public ProfileBuilder setSystemSettings(SystemSettings value) {
        if (value == null) {
          throw new NullPointerException();
        }
        systemSettings = value;
        
        bitField0 |= 0x00000002;
        return this;
      }
      /**
       * Calls build() on the given builder, so the value is taken as it stands at this call. Later
       * changes to that builder do not reach this field.
       */
      public ProfileBuilder setSystemSettings(
          SystemSettings.SystemSettingsBuilder builderForValue) {
        systemSettings = builderForValue.build();
        
        bitField0 |= 0x00000002;
        return this;
      }
      /**
       * This merges into the current value only when one has really been set and it is not the
       * shared default object. Otherwise it just stores `value`. Either way the has-bit ends up
       * set, so a merge of an empty SystemSettings still marks systemSettings as present.
       */
      public ProfileBuilder mergeSystemSettings(SystemSettings value) {
        if (((bitField0 & 0x00000002) == 0x00000002) &&
            systemSettings != SystemSettings.getDefaultInstance()) {
          // A new SystemSettings is built from the old value with `value`'s set fields layered on
          // top. Neither input object is changed.
          systemSettings =
            SystemSettings.newBuilder(systemSettings).mergeFrom(value).buildPartial();
        } else {
          systemSettings = value;
        }
        
        bitField0 |= 0x00000002;
        return this;
      }
      
      // Trigger trigger = 3;
      private Trigger trigger = Trigger.getDefaultInstance();
      public boolean hasTrigger() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public Trigger getTrigger() {
        return trigger;
      }
      public ProfileBuilder setTrigger(Trigger value) {
        if (value == null) {
          throw new NullPointerException();
        }
        trigger = value;
        
        bitField0 |= 0x00000004;
        return this;
      }
      public ProfileBuilder setTrigger(
          Trigger.TriggerBuilder builderForValue) {
        trigger = builderForValue.build();
        
        bitField0 |= 0x00000004;
        return this;
      }
      /**
       * Same merge rule as systemSettings: a field-by-field merge into an existing non-default trigger,
       * a plain store otherwise, and the has-bit always set afterwards.
       */
      public ProfileBuilder mergeTrigger(Trigger value) {
        if (((bitField0 & 0x00000004) == 0x00000004) &&
            trigger != Trigger.getDefaultInstance()) {
          trigger =
            Trigger.newBuilder(trigger).mergeFrom(value).buildPartial();
        } else {
          trigger = value;
        }
        
        bitField0 |= 0x00000004;
        return this;
      }
      
      // NetworkRule network = 4;
      private NetworkRule network = NetworkRule.getDefaultInstance();
      public boolean hasNetwork() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public NetworkRule getNetwork() {
        return network;
      }
      public ProfileBuilder setNetwork(NetworkRule value) {
        if (value == null) {
          throw new NullPointerException();
        }
        network = value;
        
        bitField0 |= 0x00000008;
        return this;
      }
      public ProfileBuilder setNetwork(
          NetworkRule.NetworkRuleBuilder builderForValue) {
        network = builderForValue.build();
        
        bitField0 |= 0x00000008;
        return this;
      }
      /**
       * Same merge rule as systemSettings, applied to the network rule.
       */
      public ProfileBuilder mergeNetwork(NetworkRule value) {
        if (((bitField0 & 0x00000008) == 0x00000008) &&
            network != NetworkRule.getDefaultInstance()) {
          network =
            NetworkRule.newBuilder(network).mergeFrom(value).buildPartial();
        } else {
          network = value;
        }
        
        bitField0 |= 0x00000008;
        return this;
      }
      
      // string display_name = 5;
      private java.lang.Object displayName = "";
      public String getDisplayName() {
        java.lang.Object ref = displayName;
        if (!(ref instanceof String)) {
          displayName = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          return (String) displayName;
        } else {
          return (String) ref;
        }
      }
      public ProfileBuilder setDisplayName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000010;
        displayName = value;
        
        return this;
      }
      
      // bool auto_activate = 6;
      private boolean autoActivate ;
      public boolean hasAutoActivate() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public boolean isAutoActivate() {
        return autoActivate;
      }
      /**
       * Setting false still sets the has-bit, so field 6 is written as two bytes (tag 0x30, value
       * 0x00) rather than left out. The same holds for every scalar setter here: presence is
       * tracked apart from the value.
       */
      public ProfileBuilder setAutoActivate(boolean value) {
        bitField0 |= 0x00000020;
        autoActivate = value;
        
        return this;
      }
      
      // bool notify = 7;
      private boolean notify ;
      public boolean hasNotify() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean isNotify() {
        return notify;
      }
      public ProfileBuilder setNotify(boolean value) {
        bitField0 |= 0x00000040;
        notify = value;
        
        return this;
      }
      
      // ConnectivityRule connectivity = 8;
      private ConnectivityRule connectivity = ConnectivityRule.getDefaultInstance();
      public boolean hasConnectivity() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public ConnectivityRule getConnectivity() {
        return connectivity;
      }
      public ProfileBuilder setConnectivity(ConnectivityRule value) {
        if (value == null) {
          throw new NullPointerException();
        }
        connectivity = value;
        
        bitField0 |= 0x00000080;
        return this;
      }
      public ProfileBuilder setConnectivity(
          ConnectivityRule.ConnectivityRuleBuilder builderForValue) {
        connectivity = builderForValue.build();
        
        bitField0 |= 0x00000080;
        return this;
      }
      /**
       * Same merge rule as systemSettings, applied to the connectivity rule.
       */
      public ProfileBuilder mergeConnectivity(ConnectivityRule value) {
        if (((bitField0 & 0x00000080) == 0x00000080) &&
            connectivity != ConnectivityRule.getDefaultInstance()) {
          connectivity =
            ConnectivityRule.newBuilder(connectivity).mergeFrom(value).buildPartial();
        } else {
          connectivity = value;
        }
        
        bitField0 |= 0x00000080;
        return this;
      }
      
      // TriggerType trigger_type = 9;
      private TriggerType triggerType = TriggerType.NONE;
      public boolean hasTriggerType() {
        return ((bitField0 & 0x00000100) == 0x00000100);
      }
      public TriggerType getTriggerType() {
        return triggerType;
      }
      public ProfileBuilder setTriggerType(TriggerType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000100;
        triggerType = value;
        
        return this;
      }
      
      // bool enabled = 10;
      private boolean enabled ;
      public boolean hasEnabled() {
        return ((bitField0 & 0x00000200) == 0x00000200);
      }
      public ProfileBuilder setEnabled(boolean value) {
        bitField0 |= 0x00000200;
        enabled = value;
        
        return this;
      }
      
    }
    
    public interface TriggerOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Trigger holds level bounds, an interval, a list of KeyValue conditions, a
     * latitude/longitude/radius triple and a label. All of them are optional except the list,
     * which may be empty.
     */
    public static final class Trigger extends
        com.google.protobuf.GeneratedMessageLite
        implements TriggerOrBuilder {
      // Use Trigger.newBuilder() to construct.
      private Trigger(TriggerBuilder builder) {
        super(builder);
      }
      private Trigger(boolean noInit) {}
      
      private static final Trigger defaultInstance;
      public static Trigger getDefaultInstance() {
        return defaultInstance;
      }
      
      private int bitField0;
      // int32 time_from = 1;
      private int timeFrom;
      public boolean hasTimeFrom() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public int getTimeFrom() {
        return timeFrom;
      }
      
      // int32 time_to = 2;
      private int timeTo;
      public boolean hasTimeTo() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getTimeTo() {
        return timeTo;
      }
      
      // int32 battery_level = 3;
      private int batteryLevel;
      public boolean hasBatteryLevel() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public int getBatteryLevel() {
        return batteryLevel;
      }
      
      // repeated KeyValue conditions = 4;
      private java.util.List<KeyValue> conditions;
      /**
       * In a message this list is only ever the shared empty list or a read-only view set by
       * buildPartial, so callers cannot modify it. Changes go through toBuilder().
       */
      public java.util.List<KeyValue> getConditionsList() {
        return conditions;
      }
      public int getConditionsCount() {
        return conditions.size();
      }
      /**
       * An index outside 0 to getConditionsCount() - 1 throws IndexOutOfBoundsException from the
       * underlying list.
       */
      public KeyValue getConditions(int index) {
        return conditions.get(index);
      }
      
      // double latitude = 5;
      private double latitude;
      public boolean hasLatitude() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public double getLatitude() {
        return latitude;
      }
      
      // double longitude = 6;
      private double longitude;
      public boolean hasLongitude() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public double getLongitude() {
        return longitude;
      }
      
      // int32 radius = 7;
      private int radius;
      public boolean hasRadius() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public int getRadius() {
        return radius;
      }
      
      // string label = 8;
      private java.lang.Object label;
      public boolean hasLabel() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public String getLabel() {
        java.lang.Object ref = label;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            label = s;
          }
          return s;
        }
      }
      private com.google.protobuf.ByteString getLabelBytes() {
        java.lang.Object ref = label;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          label = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Defaults for the shared default instance: all numbers 0, an empty immutable list and an
       * empty label. All has-bits stay clear, so the default serializes to zero bytes.
       */
      private void initFields() {
        timeFrom = 0;
        timeTo = 0;
        batteryLevel = 0;
        conditions = java.util.Collections.emptyList();
        latitude = 0D;
        longitude = 0D;
        radius = 0;
        label = "";
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, timeFrom);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, timeTo);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, batteryLevel);
        }
        // Repeated elements carry no has-bit. Every entry is written in list order under field 4,
        // and an empty list writes nothing. The loop sits between fields 3 and 5 so the output
        // stays in ascending field-number order.
        for (int i = 0; i < conditions.size(); i++) {
          output.writeMessage(4, conditions.get(i));
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeDouble(5, latitude);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeDouble(6, longitude);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeInt32(7, radius);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeBytes(8, getLabelBytes());
        }
      }
      
      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeInt32Size(1, timeFrom);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, timeTo);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeInt32Size(3, batteryLevel);
        }
        // Each element adds its own tag and length prefix, so the size grows by one field entry
        // per condition. An empty list adds 0.
        for (int i = 0; i < conditions.size(); i++) {
          size += CodedOutputStream.computeMessageSize(4, conditions.get(i));
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeDoubleSize(5, latitude);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeDoubleSize(6, longitude);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeInt32Size(7, radius);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeBytesSize(8, getLabelBytes());
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static Trigger parseFrom(
          InputStream input)
          throws IOException {
        return ((TriggerBuilder) newBuilder().mergeFrom(input)).buildParsed();
      }
      
      public static TriggerBuilder newBuilder() { return TriggerBuilder.create(); }
      public TriggerBuilder newBuilderForType() { return newBuilder(); }
      public Trigger getDefaultInstanceForType() { return defaultInstance; }
      public static TriggerBuilder newBuilder(Trigger prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public TriggerBuilder toBuilder() { return newBuilder(this); }
      
      public static final class TriggerBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<Trigger, TriggerBuilder>
          implements TriggerOrBuilder {
        /**
         * Bit layout for this builder: 0x01 time_from, 0x02 time_to, 0x04 battery_level, 0x08
         * conditions list is mutable and owned, 0x10 latitude, 0x20 longitude, 0x40 radius, 0x80
         * label. Bit 0x08 is an ownership flag, not a presence flag.
         */
        private int bitField0;
        
        private TriggerBuilder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static TriggerBuilder create() {
          return new TriggerBuilder();
        }
        
        public TriggerBuilder cloneBuilder() {
          return create().mergeFrom(buildPartial());
        }
        
        
        @Override
        public TriggerBuilder clone() {
          return cloneBuilder();
        }
        
        
        @Override
        public Trigger getDefaultInstanceForType() {
          return Trigger.getDefaultInstance();
        }
        
        public Trigger build() {
          Trigger result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private Trigger buildParsed()
            throws InvalidProtocolBufferException {
          Trigger result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        /**
         * The builder and the message use different has-bit layouts. In the builder, bit 0x08
         * marks the conditions list as a private mutable copy, so latitude, longitude, radius and
         * label sit at 0x10, 0x20, 0x40 and 0x80. In the message, conditions has no bit, so those
         * four fields move down one place to 0x08 through 0x40. Each check below reads the builder
         * bit and sets the message bit. For example, a builder with latitude and label set (0x10 |
         * 0x80 = 0x90) produces a message with bits 0x08 | 0x40 = 0x48. Renumbering either side
         * means updating this mapping too.
         */
        public Trigger buildPartial() {
          Trigger result = new Trigger(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
          }
          result.timeFrom = timeFrom;
          if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
          }
          result.timeTo = timeTo;
          if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
          }
          result.batteryLevel = batteryLevel;
          // This freezes the list before the message shares it. The builder's mutable ArrayList is
          // wrapped read-only and the mutable bit is cleared, so the next add on this builder
          // copies into a fresh ArrayList and leaves the built message unchanged. Dropping this
          // step would let later builder calls change a message that was already built. Because
          // this runs on every buildPartial, even cloneBuilder and f() have the side effect of
          // ending the builder's exclusive ownership of the list.
          if (((bitField0 & 0x00000008) == 0x00000008)) {
            conditions = java.util.Collections.unmodifiableList(conditions);
            bitField0 = (bitField0 & ~0x00000008);
          }
          result.conditions = conditions;
          // Builder bit 0x10 (latitude) maps to message bit 0x08, not 0x10. This is the one-place
          // shift described above.
          if (((from_bitField0 & 0x00000010) == 0x00000010)) {
            to_bitField0 |= 0x00000008;
          }
          result.latitude = latitude;
          if (((from_bitField0 & 0x00000020) == 0x00000020)) {
            to_bitField0 |= 0x00000010;
          }
          result.longitude = longitude;
          if (((from_bitField0 & 0x00000040) == 0x00000040)) {
            to_bitField0 |= 0x00000020;
          }
          result.radius = radius;
          if (((from_bitField0 & 0x00000080) == 0x00000080)) {
            to_bitField0 |= 0x00000040;
          }
          result.label = label;
          result.bitField0 = to_bitField0;
          return result;
        }
        
        
        /**
         * Scalar fields copy over only when the other message has them set. An unset field in
         * `other` never clears a value already in this builder.
         */
        public TriggerBuilder mergeFrom(Trigger other) {
          if (other == Trigger.getDefaultInstance()) return this;
          if (other.hasTimeFrom()) {
            setTimeFrom(other.getTimeFrom());
          }
          if (other.hasTimeTo()) {
            setTimeTo(other.getTimeTo());
          }
          if (other.hasBatteryLevel()) {
            setBatteryLevel(other.getBatteryLevel());
          }
          // Merging appends and does not replace. An empty source list leaves this builder's list
          // untouched, and entries already present are kept. Duplicates are never removed, so
          // merging the same Trigger twice doubles its conditions.
          if (!other.conditions.isEmpty()) {
            if (conditions.isEmpty()) {
              // When this builder has nothing yet, it adopts the other message's list without
              // copying. Clearing the ownership bit makes sure a later add copies first instead of
              // writing into the other message's list.
              conditions = other.conditions;
              bitField0 = (bitField0 & ~0x00000008);
            } else {
              ensureConditionsIsMutable();
              conditions.addAll(other.conditions);
            }
            
          }
          if (other.hasLatitude()) {
            setLatitude(other.getLatitude());
          }
          if (other.hasLongitude()) {
            setLongitude(other.getLongitude());
          }
          if (other.hasRadius()) {
            setRadius(other.getRadius());
          }
          if (other.hasLabel()) {
            setLabel(other.getLabel());
          }
          return this;
        }
        
        @Override
        public final boolean isInitialized() {
          return true;
        }
        
        
        public TriggerBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                
                return this;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  
                  return this;
                }
                break;
              }
              case 8: {
                bitField0 |= 0x00000001;
                timeFrom = input.readInt32();
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                timeTo = input.readInt32();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                batteryLevel = input.readInt32();
                break;
              }
              // Each occurrence of field 4 on the wire adds a new KeyValue at the end. Repeated
              // entries are never merged with earlier ones, so wire order is list order. Tag 34 =
              // (4 << 3) | 2, a length-delimited embedded message.
              case 34: {
                KeyValue.KeyValueBuilder subBuilder = KeyValue.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addConditions(subBuilder.buildPartial());
                break;
              }
              // Tag 41 = (5 << 3) | 1: wire type 1 is a fixed 64-bit value, as a double uses. Each
              // latitude entry therefore costs 1 tag byte plus 8 data bytes, 9 bytes in all.
              case 41: {
                bitField0 |= 0x00000010;
                latitude = input.readDouble();
                break;
              }
              // Tag 49 = (6 << 3) | 1: longitude is also a fixed 64-bit double.
              case 49: {
                bitField0 |= 0x00000020;
                longitude = input.readDouble();
                break;
              }
              case 56: {
                bitField0 |= 0x00000040;
                radius = input.readInt32();
                break;
              }
              case 66: {
                bitField0 |= 0x00000080;
                label = input.readBytes();
                break;
              }
            }
          }
        }
        
        
        // int32 time_from = 1;
        private int timeFrom ;
        public TriggerBuilder setTimeFrom(int value) {
          bitField0 |= 0x00000001;
          timeFrom = value;
          
          return this;
        }
        
        // int32 time_to = 2;
        private int timeTo ;
        public TriggerBuilder setTimeTo(int value) {
          bitField0 |= 0x00000002;
          timeTo = value;
          
          return this;
        }
        
        // int32 battery_level = 3;
        private int batteryLevel ;
        public TriggerBuilder setBatteryLevel(int value) {
          bitField0 |= 0x00000004;
          batteryLevel = value;
          
          return this;
        }
        
        // repeated KeyValue conditions = 4;
        private java.util.List<KeyValue> conditions =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write. While bit 0x08 is clear, the list may be the shared empty list or a
         * read-only list that a built message also holds, so it is copied into a new ArrayList
         * before the first mutation. Skipping this would throw UnsupportedOperationException on
         * the empty or read-only list, or would alter another message's data.
         */
        private void ensureConditionsIsMutable() {
          if (!((bitField0 & 0x00000008) == 0x00000008)) {
            conditions = new java.util.ArrayList<KeyValue>(conditions);
            bitField0 |= 0x00000008;
           }
        }
        
        public TriggerBuilder addConditions(KeyValue value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureConditionsIsMutable();
          conditions.add(value);
          
          return this;
        }
        public TriggerBuilder addConditions(
            KeyValue.KeyValueBuilder builderForValue) {
          ensureConditionsIsMutable();
          conditions.add(builderForValue.build());
          
          return this;
        }
        /**
         * This resets to the shared empty list and drops ownership. The next add allocates a fresh
         * ArrayList rather than reusing the old one, which a built message may still hold.
         */
        public TriggerBuilder clearConditions() {
          conditions = java.util.Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000008);
          return this;
        }
        
        // double latitude = 5;
        private double latitude ;
        public TriggerBuilder setLatitude(double value) {
          bitField0 |= 0x00000010;
          latitude = value;
          
          return this;
        }
        
        // double longitude = 6;
        private double longitude ;
        public TriggerBuilder setLongitude(double value) {
          bitField0 |= 0x00000020;
          longitude = value;
          
          return this;
        }
        
        // int32 radius = 7;
        private int radius ;
        public TriggerBuilder setRadius(int value) {
          bitField0 |= 0x00000040;
          radius = value;
          
          return this;
        }
        
        // string label = 8;
        private java.lang.Object label = "";
        public TriggerBuilder setLabel(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000080;
          label = value;
          
          return this;
        }
        /**
         * Clears the label bit and restores the default instance's label, the empty string. After
         * this the label is not written at all, which differs from setLabel(""), which writes an
         * empty field 8.
         */
        public TriggerBuilder clearLabel() {
          bitField0 = (bitField0 & ~0x00000080);
          label = getDefaultInstance().getLabel();
          
          return this;
        }
        
      }
      
      static {
        defaultInstance = new Trigger(true);
        defaultInstance.initFields();
      }
    }
    
    public interface NetworkRuleOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Network settings: an internet mode, two int32 limits, a Bluetooth mode and three on/off
     * flags, each optional with has-bits 0x01 through 0x40.
     */
    public static final class NetworkRule extends
        com.google.protobuf.GeneratedMessageLite
        implements NetworkRuleOrBuilder {
      // Use NetworkRule.newBuilder() to construct.
      private NetworkRule(NetworkRuleBuilder builder) {
        super(builder);
      }
      private NetworkRule(boolean noInit) {}
      
      private static final NetworkRule defaultInstance;
      public static NetworkRule getDefaultInstance() {
        return defaultInstance;
      }
      
      /**
       * Wire numbers start at 1, so a zero on the wire maps to no constant and is dropped on
       * parse.
       */
      public enum InternetMode
        implements com.google.protobuf.Internal.EnumLite {
        INTERNET_ON(0, 1),
        INTERNET_OFF(1, 2),
        INTERNET_PERIODIC(2, 3),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static InternetMode valueOf(int value) {
          switch (value) {
            case 1: return INTERNET_ON;
            case 2: return INTERNET_OFF;
            case 3: return INTERNET_PERIODIC;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<InternetMode>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<InternetMode>() {
              public InternetMode findValueByNumber(int number) {
                return InternetMode.valueOf(number);
              }
            };
        
        private final int value;
        
        /**
         * Only the second argument, the wire number, is kept. The first is not stored anywhere, so
         * getNumber() and valueOf depend only on `value`.
         */
        private InternetMode(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      public enum BluetoothMode
        implements com.google.protobuf.Internal.EnumLite {
        BLUETOOTH_ON(0, 1),
        BLUETOOTH_OFF(1, 2),
        BLUETOOTH_ON_IF_CONNECTED(2, 3),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static BluetoothMode valueOf(int value) {
          switch (value) {
            case 1: return BLUETOOTH_ON;
            case 2: return BLUETOOTH_OFF;
            case 3: return BLUETOOTH_ON_IF_CONNECTED;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<BluetoothMode>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<BluetoothMode>() {
              public BluetoothMode findValueByNumber(int number) {
                return BluetoothMode.valueOf(number);
              }
            };
        
        private final int value;
        
        private BluetoothMode(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      private int bitField0;
      // InternetMode internet_mode = 1;
      private InternetMode internetMode;
      public boolean hasInternetMode() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public InternetMode getInternetMode() {
        return internetMode;
      }
      
      // int32 schedule_interval = 2;
      private int scheduleInterval;
      public boolean hasScheduleInterval() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getScheduleInterval() {
        return scheduleInterval;
      }
      
      // int32 on_for_time = 3;
      private int onForTime;
      public boolean hasOnForTime() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public int getOnForTime() {
        return onForTime;
      }
      
      // BluetoothMode bluetooth_mode = 4;
      private BluetoothMode bluetoothMode;
      public boolean hasBluetoothMode() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public BluetoothMode getBluetoothMode() {
        return bluetoothMode;
      }
      
      // bool quick_sync = 5;
      private boolean quickSync;
      public boolean hasQuickSync() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public boolean isQuickSync() {
        return quickSync;
      }
      
      // bool prefer_wifi = 6;
      private boolean preferWifi;
      public boolean hasPreferWifi() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public boolean isPreferWifi() {
        return preferWifi;
      }
      
      // bool internet_when_music = 7;
      private boolean internetWhenMusic;
      public boolean hasInternetWhenMusic() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean isInternetWhenMusic() {
        return internetWhenMusic;
      }
      
      /**
       * The defaults apply only while the has-bits are clear. A default instance reports
       * INTERNET_ON and BLUETOOTH_ON but writes neither.
       */
      private void initFields() {
        internetMode = InternetMode.INTERNET_ON;
        scheduleInterval = 0;
        onForTime = 0;
        bluetoothMode = BluetoothMode.BLUETOOTH_ON;
        quickSync = false;
        preferWifi = false;
        internetWhenMusic = false;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          // The enum is written by getNumber(). INTERNET_OFF goes on the wire as 2, not as its
          // ordinal 1.
          output.writeEnum(1, internetMode.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, scheduleInterval);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, onForTime);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeEnum(4, bluetoothMode.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeBool(5, quickSync);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeBool(6, preferWifi);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeBool(7, internetWhenMusic);
        }
      }
      
      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeEnumSize(1, internetMode.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, scheduleInterval);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeInt32Size(3, onForTime);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeEnumSize(4, bluetoothMode.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeBoolSize(5, quickSync);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeBoolSize(6, preferWifi);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeBoolSize(7, internetWhenMusic);
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static NetworkRule parseFrom(
          InputStream input)
          throws IOException {
        return ((NetworkRuleBuilder) newBuilder().mergeFrom(input)).buildParsed();
      }
      
      public static NetworkRuleBuilder newBuilder() { return NetworkRuleBuilder.create(); }
      public NetworkRuleBuilder newBuilderForType() { return newBuilder(); }
      public NetworkRule getDefaultInstanceForType() { return defaultInstance; }
      public static NetworkRuleBuilder newBuilder(NetworkRule prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public NetworkRuleBuilder toBuilder() { return newBuilder(this); }
      
      public static final class NetworkRuleBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<NetworkRule, NetworkRuleBuilder>
          implements NetworkRuleOrBuilder {
        private int bitField0;
        
        private NetworkRuleBuilder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static NetworkRuleBuilder create() {
          return new NetworkRuleBuilder();
        }
        
        public NetworkRuleBuilder cloneBuilder() {
          return create().mergeFrom(buildPartial());
        }
        
        
        @Override
        public NetworkRuleBuilder clone() {
          return cloneBuilder();
        }
        
        
        @Override
        public NetworkRule getDefaultInstanceForType() {
          return NetworkRule.getDefaultInstance();
        }
        
        public NetworkRule build() {
          NetworkRule result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private NetworkRule buildParsed()
            throws InvalidProtocolBufferException {
          NetworkRule result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        public NetworkRule buildPartial() {
          NetworkRule result = new NetworkRule(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
          }
          result.internetMode = internetMode;
          if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
          }
          result.scheduleInterval = scheduleInterval;
          if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
          }
          result.onForTime = onForTime;
          if (((from_bitField0 & 0x00000008) == 0x00000008)) {
            to_bitField0 |= 0x00000008;
          }
          result.bluetoothMode = bluetoothMode;
          if (((from_bitField0 & 0x00000010) == 0x00000010)) {
            to_bitField0 |= 0x00000010;
          }
          result.quickSync = quickSync;
          if (((from_bitField0 & 0x00000020) == 0x00000020)) {
            to_bitField0 |= 0x00000020;
          }
          result.preferWifi = preferWifi;
          if (((from_bitField0 & 0x00000040) == 0x00000040)) {
            to_bitField0 |= 0x00000040;
          }
          result.internetWhenMusic = internetWhenMusic;
          result.bitField0 = to_bitField0;
          return result;
        }
        
        
        /**
         * Copies only set fields. Values already in this builder for fields that `other` lacks are
         * kept.
         */
        public NetworkRuleBuilder mergeFrom(NetworkRule other) {
          if (other == NetworkRule.getDefaultInstance()) return this;
          if (other.hasInternetMode()) {
            setInternetMode(other.getInternetMode());
          }
          if (other.hasScheduleInterval()) {
            setScheduleInterval(other.getScheduleInterval());
          }
          if (other.hasOnForTime()) {
            setOnForTime(other.getOnForTime());
          }
          if (other.hasBluetoothMode()) {
            setBluetoothMode(other.getBluetoothMode());
          }
          if (other.hasQuickSync()) {
            setQuickSync(other.isQuickSync());
          }
          if (other.hasPreferWifi()) {
            setPreferWifi(other.isPreferWifi());
          }
          if (other.hasInternetWhenMusic()) {
            setInternetWhenMusic(other.isInternetWhenMusic());
          }
          return this;
        }
        
        @Override
        public final boolean isInitialized() {
          return true;
        }
        
        
        public NetworkRuleBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                
                return this;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  
                  return this;
                }
                break;
              }
              // An unrecognised internet mode number is dropped and leaves the has-bit clear, as
              // in Profile's trigger_type case.
              case 8: {
                int rawValue = input.readEnum();
                InternetMode value = InternetMode.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000001;
                  internetMode = value;
                }
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                scheduleInterval = input.readInt32();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                onForTime = input.readInt32();
                break;
              }
              // The same drop rule applies to Bluetooth mode numbers outside 1 to 3.
              case 32: {
                int rawValue = input.readEnum();
                BluetoothMode value = BluetoothMode.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000008;
                  bluetoothMode = value;
                }
                break;
              }
              case 40: {
                bitField0 |= 0x00000010;
                quickSync = input.readBool();
                break;
              }
              case 48: {
                bitField0 |= 0x00000020;
                preferWifi = input.readBool();
                break;
              }
              case 56: {
                bitField0 |= 0x00000040;
                internetWhenMusic = input.readBool();
                break;
              }
            }
          }
        }
        
        
        // InternetMode internet_mode = 1;
        private InternetMode internetMode = InternetMode.INTERNET_ON;
        public boolean hasInternetMode() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public NetworkRuleBuilder setInternetMode(InternetMode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          internetMode = value;
          
          return this;
        }
        
        // int32 schedule_interval = 2;
        private int scheduleInterval ;
        public boolean hasScheduleInterval() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public NetworkRuleBuilder setScheduleInterval(int value) {
          bitField0 |= 0x00000002;
          scheduleInterval = value;
          
          return this;
        }
        
        // int32 on_for_time = 3;
        private int onForTime ;
        public boolean hasOnForTime() {
          return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public NetworkRuleBuilder setOnForTime(int value) {
          bitField0 |= 0x00000004;
          onForTime = value;
          
          return this;
        }
        
        // BluetoothMode bluetooth_mode = 4;
        private BluetoothMode bluetoothMode = BluetoothMode.BLUETOOTH_ON;
        public boolean hasBluetoothMode() {
          return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public NetworkRuleBuilder setBluetoothMode(BluetoothMode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          bluetoothMode = value;
          
          return this;
        }
        
        // bool quick_sync = 5;
        private boolean quickSync ;
        public NetworkRuleBuilder setQuickSync(boolean value) {
          bitField0 |= 0x00000010;
          quickSync = value;
          
          return this;
        }
        
        // bool prefer_wifi = 6;
        private boolean preferWifi ;
        public boolean hasPreferWifi() {
          return ((bitField0 & 0x00000020) == 0x00000020);
        }
        public NetworkRuleBuilder setPreferWifi(boolean value) {
          bitField0 |= 0x00000020;
          preferWifi = value;
          
          return this;
        }
        
        // bool internet_when_music = 7;
        private boolean internetWhenMusic ;
        public boolean hasInternetWhenMusic() {
          return ((bitField0 & 0x00000040) == 0x00000040);
        }
        public NetworkRuleBuilder setInternetWhenMusic(boolean value) {
          bitField0 |= 0x00000040;
          internetWhenMusic = value;
          
          return this;
        }
        
      }
      
      static {
        defaultInstance = new NetworkRule(true);
        defaultInstance.initFields();
      }
    }
    
    public interface ConnectivityRuleOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Two optional enums: a sync mode in field 1 and a network type in field 2.
     */
    public static final class ConnectivityRule extends
        com.google.protobuf.GeneratedMessageLite
        implements ConnectivityRuleOrBuilder {
      // Use ConnectivityRule.newBuilder() to construct.
      private ConnectivityRule(ConnectivityRuleBuilder builder) {
        super(builder);
      }
      private ConnectivityRule(boolean noInit) {}
      
      private static final ConnectivityRule defaultInstance;
      public static ConnectivityRule getDefaultInstance() {
        return defaultInstance;
      }
      
      public enum SyncMode
        implements com.google.protobuf.Internal.EnumLite {
        ALWAYS_ON(0, 1),
        OPTIMIZED(1, 2),
        ALWAYS_OFF(2, 3),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static SyncMode valueOf(int value) {
          switch (value) {
            case 1: return ALWAYS_ON;
            case 2: return OPTIMIZED;
            case 3: return ALWAYS_OFF;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<SyncMode>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<SyncMode>() {
              public SyncMode findValueByNumber(int number) {
                return SyncMode.valueOf(number);
              }
            };
        
        private final int value;
        
        private SyncMode(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      public enum NetworkType
        implements com.google.protobuf.Internal.EnumLite {
        WIFI_ONLY(0, 1),
        WIFI_AND_DATA(1, 2),
        DATA_ONLY(2, 3),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static NetworkType valueOf(int value) {
          switch (value) {
            case 1: return WIFI_ONLY;
            case 2: return WIFI_AND_DATA;
            case 3: return DATA_ONLY;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<NetworkType>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<NetworkType>() {
              public NetworkType findValueByNumber(int number) {
                return NetworkType.valueOf(number);
              }
            };
        
        private final int value;
        
        private NetworkType(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      private int bitField0;
      // SyncMode sync_mode = 1;
      private SyncMode syncMode;
      public boolean hasSyncMode() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public SyncMode getSyncMode() {
        return syncMode;
      }
      
      // NetworkType network_type = 2;
      private NetworkType networkType;
      public boolean hasNetworkType() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public NetworkType getNetworkType() {
        return networkType;
      }
      
      /**
       * Defaults are ALWAYS_ON and WIFI_ONLY, both wire number 1. They are reported by the getters
       * but not written while the has-bits are clear.
       */
      private void initFields() {
        syncMode = SyncMode.ALWAYS_ON;
        networkType = NetworkType.WIFI_ONLY;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          output.writeEnum(1, syncMode.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, networkType.getNumber());
        }
      }
      
      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeEnumSize(1, syncMode.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeEnumSize(2, networkType.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static ConnectivityRule parseFrom(
          InputStream input)
          throws IOException {
        return ((ConnectivityRuleBuilder) newBuilder().mergeFrom(input)).buildParsed();
      }
      
      public static ConnectivityRuleBuilder newBuilder() { return ConnectivityRuleBuilder.create(); }
      public ConnectivityRuleBuilder newBuilderForType() { return newBuilder(); }
      public ConnectivityRule getDefaultInstanceForType() { return defaultInstance; }
      public static ConnectivityRuleBuilder newBuilder(ConnectivityRule prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public ConnectivityRuleBuilder toBuilder() { return newBuilder(this); }
      
      public static final class ConnectivityRuleBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ConnectivityRule, ConnectivityRuleBuilder>
          implements ConnectivityRuleOrBuilder {
        private int bitField0;
        
        private ConnectivityRuleBuilder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static ConnectivityRuleBuilder create() {
          return new ConnectivityRuleBuilder();
        }
        
        public ConnectivityRuleBuilder cloneBuilder() {
          return create().mergeFrom(buildPartial());
        }
        
        
        @Override
        public ConnectivityRuleBuilder clone() {
          return cloneBuilder();
        }
        
        
        @Override
        public ConnectivityRule getDefaultInstanceForType() {
          return ConnectivityRule.getDefaultInstance();
        }
        
        public ConnectivityRule build() {
          ConnectivityRule result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private ConnectivityRule buildParsed()
            throws InvalidProtocolBufferException {
          ConnectivityRule result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        public ConnectivityRule buildPartial() {
          ConnectivityRule result = new ConnectivityRule(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
          }
          result.syncMode = syncMode;
          if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
          }
          result.networkType = networkType;
          result.bitField0 = to_bitField0;
          return result;
        }
        
        
        public ConnectivityRuleBuilder mergeFrom(ConnectivityRule other) {
          if (other == ConnectivityRule.getDefaultInstance()) return this;
          if (other.hasSyncMode()) {
            setSyncMode(other.getSyncMode());
          }
          if (other.hasNetworkType()) {
            setNetworkType(other.getNetworkType());
          }
          return this;
        }
        
        @Override
        public final boolean isInitialized() {
          return true;
        }
        
        
        public ConnectivityRuleBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                
                return this;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  
                  return this;
                }
                break;
              }
              // Sync mode numbers outside 1 to 3 are dropped, and the has-bit stays clear.
              case 8: {
                int rawValue = input.readEnum();
                SyncMode value = SyncMode.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000001;
                  syncMode = value;
                }
                break;
              }
              // Network type numbers outside 1 to 3 are dropped in the same way.
              case 16: {
                int rawValue = input.readEnum();
                NetworkType value = NetworkType.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000002;
                  networkType = value;
                }
                break;
              }
            }
          }
        }
        
        
        // SyncMode sync_mode = 1;
        private SyncMode syncMode = SyncMode.ALWAYS_ON;
        public ConnectivityRuleBuilder setSyncMode(SyncMode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          syncMode = value;
          
          return this;
        }
        
        // NetworkType network_type = 2;
        private NetworkType networkType = NetworkType.WIFI_ONLY;
        public ConnectivityRuleBuilder setNetworkType(NetworkType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000002;
          networkType = value;
          
          return this;
        }
        
      }
      
      static {
        defaultInstance = new ConnectivityRule(true);
        defaultInstance.initFields();
      }
    }
    
    public interface SystemSettingsOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
    }
    /**
     * Eleven optional fields, numbered 1 to 11: seven booleans, two int32 values and two enums.
     * Has-bits 0x001 through 0x400 follow field-number order.
     */
    public static final class SystemSettings extends
        com.google.protobuf.GeneratedMessageLite
        implements SystemSettingsOrBuilder {
      // Use SystemSettings.newBuilder() to construct.
      private SystemSettings(SystemSettingsBuilder builder) {
        super(builder);
      }
      private SystemSettings(boolean noInit) {}
      
      private static final SystemSettings defaultInstance;
      public static SystemSettings getDefaultInstance() {
        return defaultInstance;
      }
      
      /**
       * Unlike the other enums in this file, WifiMode numbers start at 0, so a zero on the wire
       * maps to WIFI_ON and is kept, not dropped.
       */
      public enum WifiMode
        implements com.google.protobuf.Internal.EnumLite {
        WIFI_ON(0, 0),
        WIFI_OFF(1, 1),
        WIFI_AUTO(2, 2),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static WifiMode valueOf(int value) {
          switch (value) {
            case 0: return WIFI_ON;
            case 1: return WIFI_OFF;
            case 2: return WIFI_AUTO;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<WifiMode>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<WifiMode>() {
              public WifiMode findValueByNumber(int number) {
                return WifiMode.valueOf(number);
              }
            };
        
        private final int value;
        
        private WifiMode(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      /**
       * BrightnessMode also starts at 0. Zero maps to BRIGHTNESS_MANUAL, which is also the
       * default.
       */
      public enum BrightnessMode
        implements com.google.protobuf.Internal.EnumLite {
        BRIGHTNESS_MANUAL(0, 0),
        BRIGHTNESS_AUTO(1, 1),
        BRIGHTNESS_AUTO_AGGRESSIVE(2, 2),
        ;
        
        
        public final int getNumber() { return value; }
        
        public static BrightnessMode valueOf(int value) {
          switch (value) {
            case 0: return BRIGHTNESS_MANUAL;
            case 1: return BRIGHTNESS_AUTO;
            case 2: return BRIGHTNESS_AUTO_AGGRESSIVE;
            default: return null;
          }
        }
        
        private static com.google.protobuf.Internal.EnumLiteMap<BrightnessMode>
            internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<BrightnessMode>() {
              public BrightnessMode findValueByNumber(int number) {
                return BrightnessMode.valueOf(number);
              }
            };
        
        private final int value;
        
        private BrightnessMode(int index, int value) {
          this.value = value;
        }
        
        
      }
      
      /**
       * Bit layout: 0x001 field 1 through 0x400 field 11. Builder and message use the same
       * positions, so buildPartial copies each bit straight across.
       */
      private int bitField0;
      // bool field 1
      private boolean bluetoothOn;
      public boolean hasBluetoothOn() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public boolean isBluetoothOn() {
        return bluetoothOn;
      }
      
      // bool field 2
      private boolean gpsOn;
      public boolean hasGpsOn() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public boolean isGpsOn() {
        return gpsOn;
      }
      
      // bool field 3
      private boolean mobileDataOn;
      public boolean hasMobileDataOn() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public boolean isMobileDataOn() {
        return mobileDataOn;
      }
      
      // BrightnessMode field 4
      private BrightnessMode brightnessMode;
      public boolean hasBrightnessMode() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public BrightnessMode getBrightnessMode() {
        return brightnessMode;
      }
      
      // int32 field 5
      private int brightnessLevel;
      public boolean hasBrightnessLevel() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public int getBrightnessLevel() {
        return brightnessLevel;
      }
      
      // int32 field 6
      private int screenTimeout;
      public boolean hasScreenTimeout() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public int getScreenTimeout() {
        return screenTimeout;
      }
      
      // bool field 7
      private boolean screenRotationOn;
      public boolean hasScreenRotationOn() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean isScreenRotationOn() {
        return screenRotationOn;
      }
      
      // bool field 8
      private boolean autoSyncOn;
      public boolean hasAutoSyncOn() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public boolean isAutoSyncOn() {
        return autoSyncOn;
      }
      
      // WifiMode field 9
      private WifiMode wifiMode;
      public boolean hasWifiMode() {
        return ((bitField0 & 0x00000100) == 0x00000100);
      }
      public WifiMode getWifiMode() {
        return wifiMode;
      }
      
      // bool field 10
      private boolean vibrationRingerOn;
      public boolean hasVibrationRingerOn() {
        return ((bitField0 & 0x00000200) == 0x00000200);
      }
      public boolean isVibrationRingerOn() {
        return vibrationRingerOn;
      }
      
      // bool field 11
      private boolean vibrateOn;
      public boolean hasVibrateOn() {
        return ((bitField0 & 0x00000400) == 0x00000400);
      }
      public boolean isVibrateOn() {
        return vibrateOn;
      }
      
      private void initFields() {
        bluetoothOn = false;
        gpsOn = false;
        mobileDataOn = false;
        brightnessMode = BrightnessMode.BRIGHTNESS_MANUAL;
        brightnessLevel = 0;
        screenTimeout = 0;
        screenRotationOn = false;
        autoSyncOn = false;
        wifiMode = WifiMode.WIFI_ON;
        vibrationRingerOn = false;
        vibrateOn = false;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          output.writeBool(1, bluetoothOn);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeBool(2, gpsOn);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeBool(3, mobileDataOn);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeEnum(4, brightnessMode.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeInt32(5, brightnessLevel);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeInt32(6, screenTimeout);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeBool(7, screenRotationOn);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          output.writeBool(8, autoSyncOn);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
          output.writeEnum(9, wifiMode.getNumber());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
          output.writeBool(10, vibrationRingerOn);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
          output.writeBool(11, vibrateOn);
        }
      }
      
      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBoolSize(1, bluetoothOn);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeBoolSize(2, gpsOn);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeBoolSize(3, mobileDataOn);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeEnumSize(4, brightnessMode.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeInt32Size(5, brightnessLevel);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeInt32Size(6, screenTimeout);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeBoolSize(7, screenRotationOn);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream.computeBoolSize(8, autoSyncOn);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream.computeEnumSize(9, wifiMode.getNumber());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
          size += CodedOutputStream.computeBoolSize(10, vibrationRingerOn);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
          size += CodedOutputStream.computeBoolSize(11, vibrateOn);
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static SystemSettings parseFrom(
          InputStream input)
          throws IOException {
        return ((SystemSettingsBuilder) newBuilder().mergeFrom(input)).buildParsed();
      }
      
      public static SystemSettingsBuilder newBuilder() { return SystemSettingsBuilder.create(); }
      public SystemSettingsBuilder newBuilderForType() { return newBuilder(); }
      public SystemSettings getDefaultInstanceForType() { return defaultInstance; }
      public static SystemSettingsBuilder newBuilder(SystemSettings prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public SystemSettingsBuilder toBuilder() { return newBuilder(this); }
      
      public static final class SystemSettingsBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<SystemSettings, SystemSettingsBuilder>
          implements SystemSettingsOrBuilder {
        private int bitField0;
        
        private SystemSettingsBuilder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static SystemSettingsBuilder create() {
          return new SystemSettingsBuilder();
        }
        
        public SystemSettingsBuilder cloneBuilder() {
          return create().mergeFrom(buildPartial());
        }
        
        
        @Override
        public SystemSettingsBuilder clone() {
          return cloneBuilder();
        }
        
        
        @Override
        public SystemSettings getDefaultInstanceForType() {
          return SystemSettings.getDefaultInstance();
        }
        
        public SystemSettings build() {
          SystemSettings result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private SystemSettings buildParsed()
            throws InvalidProtocolBufferException {
          SystemSettings result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        public SystemSettings buildPartial() {
          SystemSettings result = new SystemSettings(this);
          int from_bitField0 = bitField0;
          int to_bitField0 = 0;
          if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
          }
          result.bluetoothOn = bluetoothOn;
          if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
          }
          result.gpsOn = gpsOn;
          if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
          }
          result.mobileDataOn = mobileDataOn;
          if (((from_bitField0 & 0x00000008) == 0x00000008)) {
            to_bitField0 |= 0x00000008;
          }
          result.brightnessMode = brightnessMode;
          if (((from_bitField0 & 0x00000010) == 0x00000010)) {
            to_bitField0 |= 0x00000010;
          }
          result.brightnessLevel = brightnessLevel;
          if (((from_bitField0 & 0x00000020) == 0x00000020)) {
            to_bitField0 |= 0x00000020;
          }
          result.screenTimeout = screenTimeout;
          if (((from_bitField0 & 0x00000040) == 0x00000040)) {
            to_bitField0 |= 0x00000040;
          }
          result.screenRotationOn = screenRotationOn;
          if (((from_bitField0 & 0x00000080) == 0x00000080)) {
            to_bitField0 |= 0x00000080;
          }
          result.autoSyncOn = autoSyncOn;
          if (((from_bitField0 & 0x00000100) == 0x00000100)) {
            to_bitField0 |= 0x00000100;
          }
          result.wifiMode = wifiMode;
          if (((from_bitField0 & 0x00000200) == 0x00000200)) {
            to_bitField0 |= 0x00000200;
          }
          result.vibrationRingerOn = vibrationRingerOn;
          if (((from_bitField0 & 0x00000400) == 0x00000400)) {
            to_bitField0 |= 0x00000400;
          }
          result.vibrateOn = vibrateOn;
          result.bitField0 = to_bitField0;
          return result;
        }
        
        
        /**
         * Copies only set fields, one setter per field, in field-number order.
         */
        public SystemSettingsBuilder mergeFrom(SystemSettings other) {
          if (other == SystemSettings.getDefaultInstance()) return this;
          if (other.hasBluetoothOn()) {
            setBluetoothOn(other.isBluetoothOn());
          }
          if (other.hasGpsOn()) {
            setGpsOn(other.isGpsOn());
          }
          if (other.hasMobileDataOn()) {
            setMobileDataOn(other.isMobileDataOn());
          }
          if (other.hasBrightnessMode()) {
            setBrightnessMode(other.getBrightnessMode());
          }
          if (other.hasBrightnessLevel()) {
            setBrightnessLevel(other.getBrightnessLevel());
          }
          if (other.hasScreenTimeout()) {
            setScreenTimeout(other.getScreenTimeout());
          }
          if (other.hasScreenRotationOn()) {
            setScreenRotationOn(other.isScreenRotationOn());
          }
          if (other.hasAutoSyncOn()) {
            setAutoSyncOn(other.isAutoSyncOn());
          }
          if (other.hasWifiMode()) {
            setWifiMode(other.getWifiMode());
          }
          if (other.hasVibrationRingerOn()) {
            setVibrationRingerOn(other.isVibrationRingerOn());
          }
          if (other.hasVibrateOn()) {
            setVibrateOn(other.isVibrateOn());
          }
          return this;
        }
        
        @Override
        public final boolean isInitialized() {
          return true;
        }
        
        
        public SystemSettingsBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                
                return this;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  
                  return this;
                }
                break;
              }
              case 8: {
                bitField0 |= 0x00000001;
                bluetoothOn = input.readBool();
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                gpsOn = input.readBool();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                mobileDataOn = input.readBool();
                break;
              }
              // Tag 32 = (4 << 3) | 0. Brightness numbers outside 0 to 2 are dropped, and the
              // has-bit stays clear.
              case 32: {
                int rawValue = input.readEnum();
                BrightnessMode value = BrightnessMode.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000008;
                  brightnessMode = value;
                }
                break;
              }
              case 40: {
                bitField0 |= 0x00000010;
                brightnessLevel = input.readInt32();
                break;
              }
              case 48: {
                bitField0 |= 0x00000020;
                screenTimeout = input.readInt32();
                break;
              }
              case 56: {
                bitField0 |= 0x00000040;
                screenRotationOn = input.readBool();
                break;
              }
              case 64: {
                bitField0 |= 0x00000080;
                autoSyncOn = input.readBool();
                break;
              }
              // Tag 72 = (9 << 3) | 0. WiFi mode numbers outside 0 to 2 are dropped in the same
              // way.
              case 72: {
                int rawValue = input.readEnum();
                WifiMode value = WifiMode.valueOf(rawValue);
                if (value != null) {
                  bitField0 |= 0x00000100;
                  wifiMode = value;
                }
                break;
              }
              case 80: {
                bitField0 |= 0x00000200;
                vibrationRingerOn = input.readBool();
                break;
              }
              case 88: {
                bitField0 |= 0x00000400;
                vibrateOn = input.readBool();
                break;
              }
            }
          }
        }
        
        
        // bool field 1
        private boolean bluetoothOn ;
        public boolean hasBluetoothOn() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public SystemSettingsBuilder setBluetoothOn(boolean value) {
          bitField0 |= 0x00000001;
          bluetoothOn = value;
          
          return this;
        }
        
        // bool field 2
        private boolean gpsOn ;
        public boolean hasGpsOn() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public SystemSettingsBuilder setGpsOn(boolean value) {
          bitField0 |= 0x00000002;
          gpsOn = value;
          
          return this;
        }
        
        // bool field 3
        private boolean mobileDataOn ;
        public boolean hasMobileDataOn() {
          return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public SystemSettingsBuilder setMobileDataOn(boolean value) {
          bitField0 |= 0x00000004;
          mobileDataOn = value;
          
          return this;
        }
        
        // BrightnessMode field 4
        private BrightnessMode brightnessMode = BrightnessMode.BRIGHTNESS_MANUAL;
        public boolean hasBrightnessMode() {
          return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public SystemSettingsBuilder setBrightnessMode(BrightnessMode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          brightnessMode = value;
          
          return this;
        }
        
        // int32 field 5
        private int brightnessLevel ;
        public boolean hasBrightnessLevel() {
          return ((bitField0 & 0x00000010) == 0x00000010);
        }
        public SystemSettingsBuilder setBrightnessLevel(int value) {
          bitField0 |= 0x00000010;
          brightnessLevel = value;
          
          return this;
        }
        
        // int32 field 6
        private int screenTimeout ;
        public boolean hasScreenTimeout() {
          return ((bitField0 & 0x00000020) == 0x00000020);
        }
        public SystemSettingsBuilder setScreenTimeout(int value) {
          bitField0 |= 0x00000020;
          screenTimeout = value;
          
          return this;
        }
        
        // bool field 7
        private boolean screenRotationOn ;
        public boolean hasScreenRotationOn() {
          return ((bitField0 & 0x00000040) == 0x00000040);
        }
        public SystemSettingsBuilder setScreenRotationOn(boolean value) {
          bitField0 |= 0x00000040;
          screenRotationOn = value;
          
          return this;
        }
        
        // bool field 8
        private boolean autoSyncOn ;
        public boolean hasAutoSyncOn() {
          return ((bitField0 & 0x00000080) == 0x00000080);
        }
        public SystemSettingsBuilder setAutoSyncOn(boolean value) {
          bitField0 |= 0x00000080;
          autoSyncOn = value;
          
          return this;
        }
        
        // WifiMode field 9
        private WifiMode wifiMode = WifiMode.WIFI_ON;
        public boolean hasWifiMode() {
          return ((bitField0 & 0x00000100) == 0x00000100);
        }
        public SystemSettingsBuilder setWifiMode(WifiMode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000100;
          wifiMode = value;
          
          return this;
        }
        
        // bool field 10
        private boolean vibrationRingerOn ;
        public boolean hasVibrationRingerOn() {
          return ((bitField0 & 0x00000200) == 0x00000200);
        }
        public SystemSettingsBuilder setVibrationRingerOn(boolean value) {
          bitField0 |= 0x00000200;
          vibrationRingerOn = value;
          
          return this;
        }
        
        // bool field 11
        private boolean vibrateOn ;
        public boolean hasVibrateOn() {
          return ((bitField0 & 0x00000400) == 0x00000400);
        }
        public SystemSettingsBuilder setVibrateOn(boolean value) {
          bitField0 |= 0x00000400;
          vibrateOn = value;
          
          return this;
        }
        
      }
      
      static {
        defaultInstance = new SystemSettings(true);
        defaultInstance.initFields();
      }
    }
    
    /**
     * Trigger kinds, written in Profile field 9. NONE is wire number 1 and GPS is 5, so wire
     * numbers are one higher than ordinals.
     */
    public enum TriggerType
        implements com.google.protobuf.Internal.EnumLite {
      NONE(0, 1),
      TIME(1, 2),
      BATTERY(2, 3),
      WIFI_VISIBLE(3, 4),
      GPS(4, 5),
      ;
      
      
      public final int getNumber() { return value; }
      
      /**
       * Returns null for any number outside 1 to 5. Parsers treat null as an unknown value and
       * skip it.
       */
      public static TriggerType valueOf(int value) {
        switch (value) {
          case 1: return NONE;
          case 2: return TIME;
          case 3: return BATTERY;
          case 4: return WIFI_VISIBLE;
          case 5: return GPS;
          default: return null;
        }
      }
      
      private static com.google.protobuf.Internal.EnumLiteMap<TriggerType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TriggerType>() {
              public TriggerType findValueByNumber(int number) {
                return TriggerType.valueOf(number);
              }
            };
      
      private final int value;
      
      private TriggerType(int index, int value) {
        this.value = value;
      }
      
      
    }
    
    
    static {
      // The Profile default refers to the default instances of the nested message types. Each of
      // those is created by its own class's static block on first use, so none of them is null
      // here.
      defaultInstance = new Profile(true);
      defaultInstance.initFields();
    }
  }
  
}
