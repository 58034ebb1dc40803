package com.avast.android.batterysaver.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Apps stopped or whitelisted at one time (milliseconds), with the summed drain in basis
 * points and the summed life added in seconds. Written in the form of protoc 2.5 lite output.
 */
public final class AppRatingsMessage extends
    GeneratedMessageLite {
  // Use AppRatingsMessage.newBuilder() to construct.
  private AppRatingsMessage(GeneratedMessageLite.Builder builder) {
    super(builder);
  }
  private AppRatingsMessage(boolean noInit) {}

  private static final AppRatingsMessage defaultInstance;
  public static AppRatingsMessage getDefaultInstance() {
    return defaultInstance;
  }

  public AppRatingsMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  private AppRatingsMessage(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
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
            if (!parseUnknownField(input,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            timestamp_ = input.readInt64();
            break;
          }
          case 18: {
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              app_ = new ArrayList<AppRating>();
              mutable_bitField0_ |= 0x00000002;
            }
            app_.add(input.readMessage(AppRating.PARSER, extensionRegistry));
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            consumedTotal_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            lifeAddedTotal_ = input.readInt32();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        app_ = Collections.unmodifiableList(app_);
      }
      makeExtensionsImmutable();
    }
  }
  public static Parser<AppRatingsMessage> PARSER =
      new AbstractParser<AppRatingsMessage>() {
    public AppRatingsMessage parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AppRatingsMessage(input, extensionRegistry);
    }
  };

  @Override
  public Parser<AppRatingsMessage> getParserForType() {
    return PARSER;
  }

  /**
   * One app: its share of the battery drain in basis points (1/10000) and the seconds of
   * battery life that stopping it saves.
   */
  public static final class AppRating extends
      GeneratedMessageLite {
    // Use AppRating.newBuilder() to construct.
    private AppRating(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private AppRating(boolean noInit) {}

    private static final AppRating defaultInstance;
    public static AppRating getDefaultInstance() {
      return defaultInstance;
    }

    public AppRating getDefaultInstanceForType() {
      return defaultInstance;
    }

    private AppRating(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              packageName_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              basisPointDrained_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              secondsSaved_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static Parser<AppRating> PARSER =
        new AbstractParser<AppRating>() {
      public AppRating parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AppRating(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AppRating> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private Object packageName_;
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getPackageName() {
      Object ref = packageName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          packageName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPackageNameBytes() {
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        packageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BASIS_POINT_DRAINED_FIELD_NUMBER = 2;
    private int basisPointDrained_;
    public boolean hasBasisPointDrained() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBasisPointDrained() {
      return basisPointDrained_;
    }

    public static final int SECONDS_SAVED_FIELD_NUMBER = 3;
    private int secondsSaved_;
    public boolean hasSecondsSaved() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getSecondsSaved() {
      return secondsSaved_;
    }

    private void initFields() {
      packageName_ = "";
      basisPointDrained_ = 0;
      secondsSaved_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getPackageNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, basisPointDrained_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, secondsSaved_);
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getPackageNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, basisPointDrained_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, secondsSaved_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AppRating parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppRating parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AppRating prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder
        extends
          GeneratedMessageLite.Builder<
            AppRating, Builder> {
      // Construct using AppRating.newBuilder()
      private Builder() {
      }

      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        packageName_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        basisPointDrained_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        secondsSaved_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return Builder.create().mergeFrom(buildPartial());
      }

      public AppRating getDefaultInstanceForType() {
        return AppRating.getDefaultInstance();
      }

      public AppRating build() {
        AppRating result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public AppRating buildPartial() {
        AppRating result = new AppRating(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.packageName_ = packageName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.basisPointDrained_ = basisPointDrained_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.secondsSaved_ = secondsSaved_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(AppRating other) {
        if (other == AppRating.getDefaultInstance()) return this;
        if (other.hasPackageName()) {
          bitField0_ |= 0x00000001;
          packageName_ = other.packageName_;
        }
        if (other.hasBasisPointDrained()) {
          setBasisPointDrained(other.getBasisPointDrained());
        }
        if (other.hasSecondsSaved()) {
          setSecondsSaved(other.getSecondsSaved());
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
        AppRating parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AppRating) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object packageName_ = "";
      public boolean hasPackageName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getPackageName() {
        Object ref = packageName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          packageName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setPackageName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        packageName_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      private int basisPointDrained_ = 0;
      public boolean hasBasisPointDrained() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBasisPointDrained() {
        return basisPointDrained_;
      }
      public Builder setBasisPointDrained(int value) {
        basisPointDrained_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      private int secondsSaved_ = 0;
      public boolean hasSecondsSaved() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getSecondsSaved() {
        return secondsSaved_;
      }
      public Builder setSecondsSaved(int value) {
        secondsSaved_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }

      // @@protoc_insertion_point(builder_scope:AppRating)
    }

    static {
      defaultInstance = new AppRating(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:AppRating)
  }

  private int bitField0_;
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private long timestamp_;
  public boolean hasTimestamp() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public long getTimestamp() {
    return timestamp_;
  }

  public static final int APP_FIELD_NUMBER = 2;
  private List<AppRating> app_;
  public List<AppRating> getApps() {
    return app_;
  }
  public int getAppCount() {
    return app_.size();
  }
  public AppRating getApp(int index) {
    return app_.get(index);
  }

  public static final int CONSUMED_TOTAL_FIELD_NUMBER = 3;
  private int consumedTotal_;
  public boolean hasConsumedTotal() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getConsumedTotal() {
    return consumedTotal_;
  }

  public static final int LIFE_ADDED_TOTAL_FIELD_NUMBER = 4;
  private int lifeAddedTotal_;
  public boolean hasLifeAddedTotal() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getLifeAddedTotal() {
    return lifeAddedTotal_;
  }

  private void initFields() {
    timestamp_ = 0L;
    app_ = Collections.emptyList();
    consumedTotal_ = 0;
    lifeAddedTotal_ = 0;
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, timestamp_);
    }
    for (int i = 0; i < app_.size(); i++) {
      output.writeMessage(2, app_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, consumedTotal_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, lifeAddedTotal_);
    }
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeInt64Size(1, timestamp_);
    }
    for (int i = 0; i < app_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, app_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeInt32Size(3, consumedTotal_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeInt32Size(4, lifeAddedTotal_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static AppRatingsMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppRatingsMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(AppRatingsMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

  public static final class Builder
      extends
        GeneratedMessageLite.Builder<
          AppRatingsMessage, Builder> {
    // Construct using AppRatingsMessage.newBuilder()
    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      super.clear();
      timestamp_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      app_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      consumedTotal_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      lifeAddedTotal_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public Builder clone() {
      return Builder.create().mergeFrom(buildPartial());
    }

    public AppRatingsMessage getDefaultInstanceForType() {
      return AppRatingsMessage.getDefaultInstance();
    }

    public AppRatingsMessage build() {
      AppRatingsMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public AppRatingsMessage buildPartial() {
      AppRatingsMessage result = new AppRatingsMessage(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.timestamp_ = timestamp_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        app_ = Collections.unmodifiableList(app_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.app_ = app_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.consumedTotal_ = consumedTotal_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.lifeAddedTotal_ = lifeAddedTotal_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(AppRatingsMessage other) {
      if (other == AppRatingsMessage.getDefaultInstance()) return this;
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (!other.app_.isEmpty()) {
        if (app_.isEmpty()) {
          app_ = other.app_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureAppIsMutable();
          app_.addAll(other.app_);
        }
      }
      if (other.hasConsumedTotal()) {
        setConsumedTotal(other.getConsumedTotal());
      }
      if (other.hasLifeAddedTotal()) {
        setLifeAddedTotal(other.getLifeAddedTotal());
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
      AppRatingsMessage parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AppRatingsMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private long timestamp_ = 0L;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }
    public Builder setTimestamp(long value) {
      timestamp_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    private List<AppRating> app_ =
      Collections.emptyList();
    private void ensureAppIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        app_ = new ArrayList<AppRating>(app_);
        bitField0_ |= 0x00000002;
       }
    }
    public List<AppRating> getApps() {
      return Collections.unmodifiableList(app_);
    }
    public int getAppCount() {
      return app_.size();
    }
    public AppRating getApp(int index) {
      return app_.get(index);
    }
    public Builder setApp(
        int index, AppRating value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAppIsMutable();
      app_.set(index, value);
      return this;
    }
    public Builder addApp(AppRating value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAppIsMutable();
      app_.add(value);
      return this;
    }
    public Builder addAllApp(
        Iterable<? extends AppRating> values) {
      ensureAppIsMutable();
      super.addAll(values, app_);
      return this;
    }
    public Builder clearApp() {
      app_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    private int consumedTotal_ = 0;
    public boolean hasConsumedTotal() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getConsumedTotal() {
      return consumedTotal_;
    }
    public Builder setConsumedTotal(int value) {
      consumedTotal_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    private int lifeAddedTotal_ = 0;
    public boolean hasLifeAddedTotal() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getLifeAddedTotal() {
      return lifeAddedTotal_;
    }
    public Builder setLifeAddedTotal(int value) {
      lifeAddedTotal_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AppRatingsMessage)
  }

  static {
    defaultInstance = new AppRatingsMessage(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:AppRatingsMessage)
}
