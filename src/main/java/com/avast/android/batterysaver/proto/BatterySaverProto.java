package com.avast.android.batterysaver.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatterySaverProto {
  /**
   * Snapshot of device state with 17 optional fields, field numbers 1 to 17, each guarded by a
   * has-bit in bitField0.
   */
  public static final class Snapshot extends
      GeneratedMessageLite
      implements SnapshotOrBuilder {
    // Use Snapshot.newBuilder() to construct.
    private Snapshot(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * This leaves every field at its Java default, null for id_ and wifiNetwork_. It is used
     * only for the default instance, which calls initFields straight after.
     */
    private Snapshot(boolean noInit) {}

    /**
     * This is a single shared instance with no has-bits set. mergeFrom compares against it by
     * identity to skip a merge that would change nothing.
     */
    private static final Snapshot defaultInstance;
    public static Snapshot getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Has-bits follow declaration order, with bit 1 << (n - 1) for the nth field. id is 0x1,
     * brightness, the 9th, is 0x100, and autoSynchronization, the 17th, is 0x10000. A clear bit means the
     * getter returns the initFields default and the field is not written.
     */
    private int bitField0;
    private Object id_;
    public boolean hasId() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    /**
     * id_ holds either a String or a ByteString. After parsing it starts as a ByteString. The
     * decoded String replaces it only when bs.isValidUtf8() is true; otherwise each call decodes again.
     */
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * A String is converted once and the ByteString is kept for later writes and size counts.
     * id_ can therefore switch form during the message's life, and callers should go only
     * through the getters.
     */
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public double getLatitude() {
      return latitude_;
    }

    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public double getLongitude() {
      return longitude_;
    }

    private double accuracy_;
    public boolean hasAccuracy() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public double getAccuracy() {
      return accuracy_;
    }

    private boolean bluetoothEnabled_;
    public boolean hasBluetoothEnabled() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public boolean getBluetoothEnabled() {
      return bluetoothEnabled_;
    }

    private boolean gpsEnabled_;
    public boolean hasGpsEnabled() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public boolean getGpsEnabled() {
      return gpsEnabled_;
    }

    private boolean mobileDataEnabled_;
    public boolean hasMobileDataEnabled() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }
    public boolean getMobileDataEnabled() {
      return mobileDataEnabled_;
    }

    private int brightness_;
    public boolean hasBrightness() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }
    public int getBrightness() {
      return brightness_;
    }

    private boolean autoBrightnessMode_;
    public boolean hasAutoBrightnessMode() {
      return ((bitField0 & 0x00000200) == 0x00000200);
    }
    public boolean getAutoBrightnessMode() {
      return autoBrightnessMode_;
    }

    private int screenTimeout_;
    public boolean hasScreenTimeout() {
      return ((bitField0 & 0x00000400) == 0x00000400);
    }
    public int getScreenTimeout() {
      return screenTimeout_;
    }

    private boolean hapticFeedbackEnabled_;
    public boolean hasHapticFeedbackEnabled() {
      return ((bitField0 & 0x00000800) == 0x00000800);
    }
    public boolean getHapticFeedbackEnabled() {
      return hapticFeedbackEnabled_;
    }

    private boolean vibrateWhenRinging_;
    public boolean hasVibrateWhenRinging() {
      return ((bitField0 & 0x00001000) == 0x00001000);
    }
    public boolean getVibrateWhenRinging() {
      return vibrateWhenRinging_;
    }

    private boolean wifiEnabled_;
    public boolean hasWifiEnabled() {
      return ((bitField0 & 0x00002000) == 0x00002000);
    }
    public boolean getWifiEnabled() {
      return wifiEnabled_;
    }

    private WifiNetwork wifiNetwork_;
    public boolean hasWifiNetwork() {
      return ((bitField0 & 0x00004000) == 0x00004000);
    }
    public WifiNetwork getWifiNetwork() {
      return wifiNetwork_;
    }

    private boolean autoRotation_;
    public boolean hasAutoRotation() {
      return ((bitField0 & 0x00008000) == 0x00008000);
    }
    public boolean getAutoRotation() {
      return autoRotation_;
    }

    private boolean autoSynchronization_;
    public boolean hasAutoSynchronization() {
      return ((bitField0 & 0x00010000) == 0x00010000);
    }
    public boolean getAutoSynchronization() {
      return autoSynchronization_;
    }

    private void initFields() {
      id_ = "";
      timestamp_ = 0L;
      latitude_ = 0D;
      longitude_ = 0D;
      accuracy_ = 0D;
      bluetoothEnabled_ = false;
      gpsEnabled_ = false;
      mobileDataEnabled_ = false;
      brightness_ = 0;
      autoBrightnessMode_ = false;
      screenTimeout_ = 0;
      hapticFeedbackEnabled_ = false;
      vibrateWhenRinging_ = false;
      wifiEnabled_ = false;
      wifiNetwork_ = WifiNetwork.getDefaultInstance();
      autoRotation_ = false;
      autoSynchronization_ = false;
    }
    /**
     * -1 means not yet checked, and 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * With no required fields, this stores 1 on the first call and returns true every time.
     * Builder.build() depends on it and so never throws for this type.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * This writes each present field in field-number order. m() runs first so
     * memoizedSerializedSize is filled before any bytes go out; its result is not otherwise used
     * here.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Presence is decided by the has-bit, not the value. A field set to 0 or false through a
      // setter is still written, and a field never set is not.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, timestamp_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeDouble(3, latitude_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, longitude_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeDouble(5, accuracy_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeBool(6, bluetoothEnabled_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeBool(7, gpsEnabled_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeBool(8, mobileDataEnabled_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, brightness_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.writeBool(10, autoBrightnessMode_);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, screenTimeout_);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        output.writeBool(12, hapticFeedbackEnabled_);
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        output.writeBool(13, vibrateWhenRinging_);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        output.writeBool(14, wifiEnabled_);
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        // The nested message is written whenever bit 0x4000 is set, even if it is the WifiNetwork
        // default instance.
        output.writeMessage(15, wifiNetwork_);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        output.writeBool(16, autoRotation_);
      }
      if (((bitField0 & 0x00010000) == 0x00010000)) {
        output.writeBool(17, autoSynchronization_);
      }
    }

    /**
     * -1 means the size has not been computed. Once computed it is returned as is, and nothing
     * here clears it again.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These checks must mirror the writer's has-bit checks exactly, or the memoized size will
      // disagree with the bytes written.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getIdBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt64Size(2, timestamp_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeDoubleSize(3, latitude_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeDoubleSize(4, longitude_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeDoubleSize(5, accuracy_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeBoolSize(6, bluetoothEnabled_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeBoolSize(7, gpsEnabled_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeBoolSize(8, mobileDataEnabled_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeInt32Size(9, brightness_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.computeBoolSize(10, autoBrightnessMode_);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.computeInt32Size(11, screenTimeout_);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream.computeBoolSize(12, hapticFeedbackEnabled_);
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream.computeBoolSize(13, vibrateWhenRinging_);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream.computeBoolSize(14, wifiEnabled_);
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream.computeMessageSize(15, wifiNetwork_);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream.computeBoolSize(16, autoRotation_);
      }
      if (((bitField0 & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream.computeBoolSize(17, autoSynchronization_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * This reads one Snapshot through PARSER. Any failure surfaces as
     * InvalidProtocolBufferException.
     */
    public static Snapshot parseDelimitedFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    /**
     * Both entry points end in the private parsing constructor, so each call yields a new
     * Snapshot.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public Snapshot getDefaultInstanceForType() { return defaultInstance; }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override
    public Parser<Snapshot> getParserForType() { return PARSER; }

    public static Parser<Snapshot> PARSER =
        new AbstractParser<Snapshot>() {

      public Snapshot parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Snapshot(input, extensionRegistry);
      }
    };

    private Snapshot(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every field starts at its default. A field absent from the input then reads as 0, false,
      // "" or the WifiNetwork default instance, never null.
      initFields();
      try {
        boolean done = false;
        // Reads tag by tag until a 0 tag, or until a(...) returns false for an unlisted tag. Field
        // number 0 is not valid in the protobuf wire format, so 0 never belongs to a real field.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Writing default before the cases does not change matching, because Java tests every
            // case label first. Unlisted tags go here, including a known field number arriving
            // with a different wire type.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, field 1 as length-delimited bytes. As with every scalar here, a
            // repeated occurrence overwrites the earlier value.
            case 10: {
              bitField0 |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            // 16 = (2 << 3) | 0, the timestamp as a varint, stored in a long.
            case 16: {
              bitField0 |= 0x00000002;
              timestamp_ = input.readInt64();
              break;
            }
            // 25 = (3 << 3) | 1, field 3 in the 64-bit fixed wire type used for doubles. Tags 33
            // and 41 are fields 4 and 5 in the same way.
            case 25: {
              bitField0 |= 0x00000004;
              latitude_ = input.readDouble();
              break;
            }
            case 33: {
              bitField0 |= 0x00000008;
              longitude_ = input.readDouble();
              break;
            }
            case 41: {
              bitField0 |= 0x00000010;
              accuracy_ = input.readDouble();
              break;
            }
            // Tags 48 through 112 are fields 6 to 14 as varints: 6 << 3 = 48, up to 14 << 3 = 112.
            case 48: {
              bitField0 |= 0x00000020;
              bluetoothEnabled_ = input.readBool();
              break;
            }
            case 56: {
              bitField0 |= 0x00000040;
              gpsEnabled_ = input.readBool();
              break;
            }
            case 64: {
              bitField0 |= 0x00000080;
              mobileDataEnabled_ = input.readBool();
              break;
            }
            case 72: {
              bitField0 |= 0x00000100;
              brightness_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0 |= 0x00000200;
              autoBrightnessMode_ = input.readBool();
              break;
            }
            case 88: {
              bitField0 |= 0x00000400;
              screenTimeout_ = input.readInt32();
              break;
            }
            case 96: {
              bitField0 |= 0x00000800;
              hapticFeedbackEnabled_ = input.readBool();
              break;
            }
            case 104: {
              bitField0 |= 0x00001000;
              vibrateWhenRinging_ = input.readBool();
              break;
            }
            case 112: {
              bitField0 |= 0x00002000;
              wifiEnabled_ = input.readBool();
              break;
            }
            // 122 = (15 << 3) | 2. If field 15 was already seen, the new value is merged onto the
            // old one. The has-bit is set only after the read, so the first occurrence skips the
            // merge.
            case 122: {
              WifiNetwork.Builder subBuilder = null;
              if (((bitField0 & 0x00004000) == 0x00004000)) {
                subBuilder = wifiNetwork_.toBuilder();
              }
              wifiNetwork_ = input.readMessage(WifiNetwork.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(wifiNetwork_);
                wifiNetwork_ = subBuilder.buildPartial();
              }
              bitField0 |= 0x00004000;
              break;
            }
            // 128 = 16 << 3. From field 16 on, tags are 128 or more and take two varint bytes on
            // the wire.
            case 128: {
              bitField0 |= 0x00008000;
              autoRotation_ = input.readBool();
              break;
            }
            // 136 = (17 << 3) | 0, autoSynchronization.
            case 136: {
              bitField0 |= 0x00010000;
              autoSynchronization_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Both failure paths pass this partly filled message to a(...) on the exception before
        // rethrowing. An IOException is rewrapped carrying only its message text.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // gY() runs whether parsing completed or threw.
        makeExtensionsImmutable();
      }
    }

    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Mutable counterpart of Snapshot. Its bitField0 uses the message's bit layout one to one, so
     * buildPartial copies bits without remapping.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<Snapshot, Builder>
        implements SnapshotOrBuilder {
      private int bitField0;

      // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Snapshot getDefaultInstanceForType() {
        return Snapshot.getDefaultInstance();
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Snapshot parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Snapshot) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * clone, d() and e() all go through copy(), so every copy path behaves the same.
       */
      @Override
      public Builder clone() {
        return copy();
      }

      /**
       * This takes the current state through buildPartial and merges it into a fresh builder.
       * Strings and nested messages are shared by reference, not duplicated.
       */
      public Builder copy() {
        return create().mergeFrom(buildPartial());
      }

      /**
       * l() is always true for Snapshot, so this returns the result and the throw below is not
       * reached.
       */
      public Snapshot build() {
        Snapshot result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      /**
       * Every value is copied whatever its bit, and unset ones carry the builder's defaults. Only
       * set bits move into the result, so unset fields are neither reported nor written.
       */
      public Snapshot buildPartial() {
        // The builder constructor does not call initFields, so every field of result is assigned
        // below.
        Snapshot result = new Snapshot(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.latitude_ = latitude_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.longitude_ = longitude_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.accuracy_ = accuracy_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.bluetoothEnabled_ = bluetoothEnabled_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.gpsEnabled_ = gpsEnabled_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.mobileDataEnabled_ = mobileDataEnabled_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.brightness_ = brightness_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.autoBrightnessMode_ = autoBrightnessMode_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.screenTimeout_ = screenTimeout_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.hapticFeedbackEnabled_ = hapticFeedbackEnabled_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.vibrateWhenRinging_ = vibrateWhenRinging_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.wifiEnabled_ = wifiEnabled_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.wifiNetwork_ = wifiNetwork_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.autoRotation_ = autoRotation_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.autoSynchronization_ = autoSynchronization_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      /**
       * Fields present in other overwrite the builder's values, and fields absent there are left
       * as they are. Merging the default instance is a no-op and returns immediately.
       */
      public Builder mergeFrom(Snapshot other) {
        if (other == Snapshot.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0 |= 0x00000001;
          // other's stored id object is taken in whatever form it has, String or ByteString,
          // without going through setId.
          id_ = other.id_;
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        if (other.hasAccuracy()) {
          setAccuracy(other.getAccuracy());
        }
        if (other.hasBluetoothEnabled()) {
          setBluetoothEnabled(other.getBluetoothEnabled());
        }
        if (other.hasGpsEnabled()) {
          setGpsEnabled(other.getGpsEnabled());
        }
        if (other.hasMobileDataEnabled()) {
          setMobileDataEnabled(other.getMobileDataEnabled());
        }
        if (other.hasBrightness()) {
          setBrightness(other.getBrightness());
        }
        if (other.hasAutoBrightnessMode()) {
          setAutoBrightnessMode(other.getAutoBrightnessMode());
        }
        if (other.hasScreenTimeout()) {
          setScreenTimeout(other.getScreenTimeout());
        }
        if (other.hasHapticFeedbackEnabled()) {
          setHapticFeedbackEnabled(other.getHapticFeedbackEnabled());
        }
        if (other.hasVibrateWhenRinging()) {
          setVibrateWhenRinging(other.getVibrateWhenRinging());
        }
        if (other.hasWifiEnabled()) {
          setWifiEnabled(other.getWifiEnabled());
        }
        if (other.hasWifiNetwork()) {
          // The nested network is combined field by field through mergeWifiNetwork rather than
          // replaced.
          mergeWifiNetwork(other.getWifiNetwork());
        }
        if (other.hasAutoRotation()) {
          setAutoRotation(other.getAutoRotation());
        }
        if (other.hasAutoSynchronization()) {
          setAutoSynchronization(other.getAutoSynchronization());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      private Object id_ = "";
      public Builder setId(
          String value) {
        // Null is refused here rather than failing later when the id is read, sized or written.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000001;
        id_ = value;

        return this;
      }

      private long timestamp_ ;
      public Builder setTimestamp(long value) {
        bitField0 |= 0x00000002;
        timestamp_ = value;

        return this;
      }

      private double latitude_ ;
      public Builder setLatitude(double value) {
        bitField0 |= 0x00000004;
        latitude_ = value;

        return this;
      }

      private double longitude_ ;
      public Builder setLongitude(double value) {
        bitField0 |= 0x00000008;
        longitude_ = value;

        return this;
      }

      private double accuracy_ ;
      public Builder setAccuracy(double value) {
        bitField0 |= 0x00000010;
        accuracy_ = value;

        return this;
      }

      private boolean bluetoothEnabled_ ;
      public Builder setBluetoothEnabled(boolean value) {
        bitField0 |= 0x00000020;
        bluetoothEnabled_ = value;

        return this;
      }

      private boolean gpsEnabled_ ;
      public Builder setGpsEnabled(boolean value) {
        bitField0 |= 0x00000040;
        gpsEnabled_ = value;

        return this;
      }

      private boolean mobileDataEnabled_ ;
      public Builder setMobileDataEnabled(boolean value) {
        bitField0 |= 0x00000080;
        mobileDataEnabled_ = value;

        return this;
      }

      private int brightness_ ;
      public Builder setBrightness(int value) {
        bitField0 |= 0x00000100;
        brightness_ = value;

        return this;
      }

      private boolean autoBrightnessMode_ ;
      public Builder setAutoBrightnessMode(boolean value) {
        bitField0 |= 0x00000200;
        autoBrightnessMode_ = value;

        return this;
      }

      private int screenTimeout_ ;
      public Builder setScreenTimeout(int value) {
        bitField0 |= 0x00000400;
        screenTimeout_ = value;

        return this;
      }

      private boolean hapticFeedbackEnabled_ ;
      public Builder setHapticFeedbackEnabled(boolean value) {
        bitField0 |= 0x00000800;
        hapticFeedbackEnabled_ = value;

        return this;
      }

      private boolean vibrateWhenRinging_ ;
      public Builder setVibrateWhenRinging(boolean value) {
        bitField0 |= 0x00001000;
        vibrateWhenRinging_ = value;

        return this;
      }

      private boolean wifiEnabled_ ;
      public Builder setWifiEnabled(boolean value) {
        bitField0 |= 0x00002000;
        wifiEnabled_ = value;

        return this;
      }

      private WifiNetwork wifiNetwork_ = WifiNetwork.getDefaultInstance();
      public Builder setWifiNetwork(WifiNetwork value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // This replaces any earlier network outright; mergeWifiNetwork is the call that combines
        // values.
        wifiNetwork_ = value;

        bitField0 |= 0x00004000;
        return this;
      }
      public Builder mergeWifiNetwork(WifiNetwork value) {
        // When a network is already set and is not the shared default instance, value's set fields
        // are laid over it through a fresh builder. Otherwise value is taken as is. The identity
        // test means a distinct but empty WifiNetwork still goes through the merge path.
        if (((bitField0 & 0x00004000) == 0x00004000) &&
            wifiNetwork_ != WifiNetwork.getDefaultInstance()) {
          wifiNetwork_ =
            WifiNetwork.newBuilder(wifiNetwork_).mergeFrom(value).buildPartial();
        } else {
          wifiNetwork_ = value;
        }

        bitField0 |= 0x00004000;
        return this;
      }

      private boolean autoRotation_ ;
      public Builder setAutoRotation(boolean value) {
        bitField0 |= 0x00008000;
        autoRotation_ = value;

        return this;
      }

      private boolean autoSynchronization_ ;
      public Builder setAutoSynchronization(boolean value) {
        bitField0 |= 0x00010000;
        autoSynchronization_ = value;

        return this;
      }
    }

    static {
      // initFields calls WifiNetwork.getDefaultInstance(), so the WifiNetwork class is initialized
      // before this default instance is complete.
      defaultInstance = new Snapshot(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Profile message. Its field numbers skip 7 and 8, and several fields are nested messages merged
   * on repeat.
   */
  public static final class Profile extends
      GeneratedMessageLite
      implements ProfileOrBuilder {
    // Use Profile.newBuilder() to construct.
    private Profile(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private Profile(boolean noInit) {}

    private static final Profile defaultInstance;
    public static Profile getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bits 0x1 to 0x400 follow declaration order: name, active, deviceSettings,
     * activationTriggers, screenOffSettings, notes, enabled, hidden, locked, userVisibleSettings,
     * triggerType. Because field numbers skip 7 and 8, enabled is bit 0x40 but field 9.
     */
    private int bitField0;
    private Object name_;
    public boolean hasName() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private boolean active_;
    public boolean hasActive() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public boolean getActive() {
      return active_;
    }

    private DeviceSettings deviceSettings_;
    public boolean hasDeviceSettings() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public DeviceSettings getDeviceSettings() {
      return deviceSettings_;
    }

    private ActivationTriggers activationTriggers_;
    public boolean hasActivationTriggers() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public ActivationTriggers getActivationTriggers() {
      return activationTriggers_;
    }

    private ScreenOffSettings screenOffSettings_;
    public boolean hasScreenOffSettings() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public ScreenOffSettings getScreenOffSettings() {
      return screenOffSettings_;
    }

    private Object notes_;
    public boolean hasNotes() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public String getNotes() {
      Object ref = notes_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          notes_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNotesBytes() {
      Object ref = notes_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        notes_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    private boolean hidden_;
    public boolean hasHidden() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }
    public boolean getHidden() {
      return hidden_;
    }

    private boolean locked_;
    public boolean hasLocked() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }
    public boolean getLocked() {
      return locked_;
    }

    private UserVisibleSettings userVisibleSettings_;
    public boolean hasUserVisibleSettings() {
      return ((bitField0 & 0x00000200) == 0x00000200);
    }
    public UserVisibleSettings getUserVisibleSettings() {
      return userVisibleSettings_;
    }

    private ActivationTriggerType triggerType_;
    public boolean hasTriggerType() {
      return ((bitField0 & 0x00000400) == 0x00000400);
    }
    public ActivationTriggerType getTriggerType() {
      return triggerType_;
    }

    private void initFields() {
      name_ = "";
      active_ = false;
      deviceSettings_ = DeviceSettings.getDefaultInstance();
      activationTriggers_ = ActivationTriggers.getDefaultInstance();
      screenOffSettings_ = ScreenOffSettings.getDefaultInstance();
      notes_ = "";
      enabled_ = false;
      hidden_ = false;
      locked_ = false;
      userVisibleSettings_ = UserVisibleSettings.getDefaultInstance();
      // NONE has wire number 1. An unset triggerType therefore reads as NONE, and only
      // hasTriggerType tells it apart from an explicit NONE.
      triggerType_ = ActivationTriggerType.NONE;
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
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBool(2, active_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, deviceSettings_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, activationTriggers_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, screenOffSettings_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getNotesBytes());
      }
      // Field numbers 7 and 8 are unused by this message, so enabled, hidden and locked go out as
      // fields 9, 10 and 11.
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeBool(9, enabled_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeBool(10, hidden_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.writeBool(11, locked_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.writeMessage(12, userVisibleSettings_);
      }
      // The enum is written as its wire number from getNumber, not its declaration index. TIME is
      // declared second but goes out as 2, and NONE as 1.
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        output.writeEnum(13, triggerType_.getNumber());
      }
    }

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
        size += CodedOutputStream.computeBoolSize(2, active_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeMessageSize(3, deviceSettings_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeMessageSize(4, activationTriggers_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeMessageSize(5, screenOffSettings_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeBytesSize(6, getNotesBytes());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeBoolSize(9, enabled_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeBoolSize(10, hidden_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeBoolSize(11, locked_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.computeMessageSize(12, userVisibleSettings_);
      }
      // The size must use the same wire number as the writer, or the two would disagree for any
      // constant whose index differs from its number.
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.computeEnumSize(13, triggerType_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Profile parseFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public Profile getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public Parser<Profile> getParserForType() { return PARSER; }

    public static Parser<Profile> PARSER =
        new AbstractParser<Profile>() {

      public Profile parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Profile(input, extensionRegistry);
      }
    };

    private Profile(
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0 |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              active_ = input.readBool();
              break;
            }
            // 26 = (3 << 3) | 2. A second field-3 occurrence merges into the first DeviceSettings.
            // Tags 34, 42 and 98 do the same for fields 4, 5 and 12.
            case 26: {
              DeviceSettings.Builder subBuilder = null;
              if (((bitField0 & 0x00000004) == 0x00000004)) {
                subBuilder = deviceSettings_.toBuilder();
              }
              deviceSettings_ = input.readMessage(DeviceSettings.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(deviceSettings_);
                deviceSettings_ = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000004;
              break;
            }
            case 34: {
              ActivationTriggers.Builder subBuilder = null;
              if (((bitField0 & 0x00000008) == 0x00000008)) {
                subBuilder = activationTriggers_.toBuilder();
              }
              activationTriggers_ = input.readMessage(ActivationTriggers.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(activationTriggers_);
                activationTriggers_ = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000008;
              break;
            }
            case 42: {
              ScreenOffSettings.Builder subBuilder = null;
              if (((bitField0 & 0x00000010) == 0x00000010)) {
                subBuilder = screenOffSettings_.toBuilder();
              }
              screenOffSettings_ = input.readMessage(ScreenOffSettings.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(screenOffSettings_);
                screenOffSettings_ = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000010;
              break;
            }
            // 50 = (6 << 3) | 2, the notes string, which a repeat overwrites.
            case 50: {
              bitField0 |= 0x00000020;
              notes_ = input.readBytes();
              break;
            }
            // 72 = (9 << 3) | 0. Tags for fields 7 and 8 have no case and fall to default.
            case 72: {
              bitField0 |= 0x00000040;
              enabled_ = input.readBool();
              break;
            }
            case 80: {
              bitField0 |= 0x00000080;
              hidden_ = input.readBool();
              break;
            }
            case 88: {
              bitField0 |= 0x00000100;
              locked_ = input.readBool();
              break;
            }
            case 98: {
              UserVisibleSettings.Builder subBuilder = null;
              if (((bitField0 & 0x00000200) == 0x00000200)) {
                subBuilder = userVisibleSettings_.toBuilder();
              }
              userVisibleSettings_ = input.readMessage(UserVisibleSettings.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userVisibleSettings_);
                userVisibleSettings_ = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000200;
              break;
            }
            // 104 = (13 << 3) | 0. A later valid number overwrites an earlier one, and an unknown
            // number leaves any earlier valid value and its bit in place.
            case 104: {
              int rawValue = input.readEnum();
              ActivationTriggerType value = ActivationTriggerType.forNumber(rawValue);
              // Unknown enum numbers are skipped.
              if (value != null) {
                bitField0 |= 0x00000400;
                triggerType_ = value;
              }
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

    public static Builder newBuilder() { return Builder.create(); }
    /**
     * The new builder holds only the prototype's set fields. Strings and nested messages are
     * shared with the prototype, not duplicated.
     */
    public static Builder newBuilder(Profile prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<Profile, Builder>
        implements ProfileOrBuilder {
      private int bitField0;

      // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Profile.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Profile getDefaultInstanceForType() {
        return Profile.getDefaultInstance();
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Profile parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Profile) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder clone() {
        return copy();
      }

      public Builder copy() {
        return create().mergeFrom(buildPartial());
      }

      public Profile build() {
        Profile result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      public Profile buildPartial() {
        Profile result = new Profile(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.active_ = active_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.deviceSettings_ = deviceSettings_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.activationTriggers_ = activationTriggers_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.screenOffSettings_ = screenOffSettings_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.notes_ = notes_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.enabled_ = enabled_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.hidden_ = hidden_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.locked_ = locked_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.userVisibleSettings_ = userVisibleSettings_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.triggerType_ = triggerType_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(Profile other) {
        // name and notes are copied in their stored form. The four nested messages go through the
        // merge methods so their fields combine with what the builder already holds.
        if (other == Profile.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0 |= 0x00000001;
          name_ = other.name_;
        }
        if (other.hasActive()) {
          setActive(other.getActive());
        }
        if (other.hasDeviceSettings()) {
          mergeDeviceSettings(other.getDeviceSettings());
        }
        if (other.hasActivationTriggers()) {
          mergeActivationTriggers(other.getActivationTriggers());
        }
        if (other.hasScreenOffSettings()) {
          mergeScreenOffSettings(other.getScreenOffSettings());
        }
        if (other.hasNotes()) {
          bitField0 |= 0x00000020;
          notes_ = other.notes_;
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (other.hasHidden()) {
          setHidden(other.getHidden());
        }
        if (other.hasLocked()) {
          setLocked(other.getLocked());
        }
        if (other.hasUserVisibleSettings()) {
          mergeUserVisibleSettings(other.getUserVisibleSettings());
        }
        if (other.hasTriggerType()) {
          setTriggerType(other.getTriggerType());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this always replaces a stored ByteString with its decoded
       * String, with no bs.isValidUtf8() test.
       */
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000001;
        name_ = value;

        return this;
      }

      private boolean active_ ;
      public boolean hasActive() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public Builder setActive(boolean value) {
        bitField0 |= 0x00000002;
        active_ = value;

        return this;
      }

      private DeviceSettings deviceSettings_ = DeviceSettings.getDefaultInstance();
      public boolean hasDeviceSettings() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public DeviceSettings getDeviceSettings() {
        return deviceSettings_;
      }
      public Builder setDeviceSettings(DeviceSettings value) {
        if (value == null) {
          throw new NullPointerException();
        }
        deviceSettings_ = value;

        bitField0 |= 0x00000004;
        return this;
      }
      /**
       * build() runs on the given builder now, so later changes to that builder do not reach this
       * field.
       */
      public Builder setDeviceSettings(
          DeviceSettings.Builder builderForValue) {
        deviceSettings_ = builderForValue.build();

        bitField0 |= 0x00000004;
        return this;
      }
      /**
       * Same rule as the other merge methods: merge only over a set, non-default value, otherwise
       * take value as is.
       */
      public Builder mergeDeviceSettings(DeviceSettings value) {
        if (((bitField0 & 0x00000004) == 0x00000004) &&
            deviceSettings_ != DeviceSettings.getDefaultInstance()) {
          deviceSettings_ =
            DeviceSettings.newBuilder(deviceSettings_).mergeFrom(value).buildPartial();
        } else {
          deviceSettings_ = value;
        }

        bitField0 |= 0x00000004;
        return this;
      }

      private ActivationTriggers activationTriggers_ = ActivationTriggers.getDefaultInstance();
      public boolean hasActivationTriggers() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public ActivationTriggers getActivationTriggers() {
        return activationTriggers_;
      }
      public Builder setActivationTriggers(ActivationTriggers value) {
        if (value == null) {
          throw new NullPointerException();
        }
        activationTriggers_ = value;

        bitField0 |= 0x00000008;
        return this;
      }
      public Builder setActivationTriggers(
          ActivationTriggers.Builder builderForValue) {
        activationTriggers_ = builderForValue.build();

        bitField0 |= 0x00000008;
        return this;
      }
      public Builder mergeActivationTriggers(ActivationTriggers value) {
        if (((bitField0 & 0x00000008) == 0x00000008) &&
            activationTriggers_ != ActivationTriggers.getDefaultInstance()) {
          activationTriggers_ =
            ActivationTriggers.newBuilder(activationTriggers_).mergeFrom(value).buildPartial();
        } else {
          activationTriggers_ = value;
        }

        bitField0 |= 0x00000008;
        return this;
      }
      /**
       * This restores the default instance and clears bit 0x8, so the field is no longer written
       * and the next merge takes its argument whole.
       */
      public Builder clearActivationTriggers() {
        activationTriggers_ = ActivationTriggers.getDefaultInstance();

        bitField0 = (bitField0 & ~0x00000008);
        return this;
      }

      private ScreenOffSettings screenOffSettings_ = ScreenOffSettings.getDefaultInstance();
      public boolean hasScreenOffSettings() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public ScreenOffSettings getScreenOffSettings() {
        return screenOffSettings_;
      }
      public Builder setScreenOffSettings(ScreenOffSettings value) {
        if (value == null) {
          throw new NullPointerException();
        }
        screenOffSettings_ = value;

        bitField0 |= 0x00000010;
        return this;
      }
      public Builder setScreenOffSettings(
          ScreenOffSettings.Builder builderForValue) {
        screenOffSettings_ = builderForValue.build();

        bitField0 |= 0x00000010;
        return this;
      }
      public Builder mergeScreenOffSettings(ScreenOffSettings value) {
        if (((bitField0 & 0x00000010) == 0x00000010) &&
            screenOffSettings_ != ScreenOffSettings.getDefaultInstance()) {
          screenOffSettings_ =
            ScreenOffSettings.newBuilder(screenOffSettings_).mergeFrom(value).buildPartial();
        } else {
          screenOffSettings_ = value;
        }

        bitField0 |= 0x00000010;
        return this;
      }

      private Object notes_ = "";
      public String getNotes() {
        Object ref = notes_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          notes_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setNotes(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000020;
        notes_ = value;

        return this;
      }

      private boolean enabled_ ;
      public boolean hasEnabled() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean getEnabled() {
        return enabled_;
      }
      public Builder setEnabled(boolean value) {
        bitField0 |= 0x00000040;
        enabled_ = value;

        return this;
      }

      private boolean hidden_ ;
      public boolean hasHidden() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public boolean getHidden() {
        return hidden_;
      }
      public Builder setHidden(boolean value) {
        bitField0 |= 0x00000080;
        hidden_ = value;

        return this;
      }

      private boolean locked_ ;
      public boolean hasLocked() {
        return ((bitField0 & 0x00000100) == 0x00000100);
      }
      public Builder setLocked(boolean value) {
        bitField0 |= 0x00000100;
        locked_ = value;

        return this;
      }

      private UserVisibleSettings userVisibleSettings_ = UserVisibleSettings.getDefaultInstance();
      public UserVisibleSettings getUserVisibleSettings() {
        return userVisibleSettings_;
      }
      public Builder setUserVisibleSettings(
          UserVisibleSettings.Builder builderForValue) {
        userVisibleSettings_ = builderForValue.build();

        bitField0 |= 0x00000200;
        return this;
      }
      public Builder mergeUserVisibleSettings(UserVisibleSettings value) {
        if (((bitField0 & 0x00000200) == 0x00000200) &&
            userVisibleSettings_ != UserVisibleSettings.getDefaultInstance()) {
          userVisibleSettings_ =
            UserVisibleSettings.newBuilder(userVisibleSettings_).mergeFrom(value).buildPartial();
        } else {
          userVisibleSettings_ = value;
        }

        bitField0 |= 0x00000200;
        return this;
      }

      private ActivationTriggerType triggerType_ = ActivationTriggerType.NONE;
      public boolean hasTriggerType() {
        return ((bitField0 & 0x00000400) == 0x00000400);
      }
      public ActivationTriggerType getTriggerType() {
        return triggerType_;
      }
      /**
       * Null is refused, because the writer calls getNumber on the stored constant.
       */
      public Builder setTriggerType(ActivationTriggerType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000400;
        triggerType_ = value;

        return this;
      }
    }

    static {
      // The default instance's nested fields are the nested types' own default instances, so those
      // classes initialize first.
      defaultInstance = new Profile(true);
      defaultInstance.initFields();
    }

    public interface ActivationTriggersOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Message with scalar trigger fields, one nested WifiNetwork, and two repeated lists whose
     * builder tracks list ownership with spare bits.
     */
    public static final class ActivationTriggers extends
        GeneratedMessageLite
        implements ActivationTriggersOrBuilder {
      // Use ActivationTriggers.newBuilder() to construct.
      private ActivationTriggers(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private ActivationTriggers(boolean noInit) {}

      private static final ActivationTriggers defaultInstance;
      public static ActivationTriggers getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Has-bits: 0x01 startTime, 0x02 endTime, 0x04 latitude, 0x08 longitude, 0x10 radius, 0x20
       * wifiNetwork, 0x40 batteryBelow, 0x80 label. The two repeated fields have no has-bit; they
       * count as present when their list is non-empty.
       */
      private int bitField0;
      private int startTime_;
      public boolean hasStartTime() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public int getStartTime() {
        return startTime_;
      }

      private int endTime_;
      public boolean hasEndTime() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getEndTime() {
        return endTime_;
      }

      private double latitude_;
      public boolean hasLatitude() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public double getLatitude() {
        return latitude_;
      }

      private double longitude_;
      public boolean hasLongitude() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public double getLongitude() {
        return longitude_;
      }

      private int radius_;
      public boolean hasRadius() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public int getRadius() {
        return radius_;
      }

      private WifiNetwork wifiNetwork_;
      public boolean hasWifiNetwork() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public WifiNetwork getWifiNetwork() {
        return wifiNetwork_;
      }

      /**
       * This holds Collections.emptyList() until parsing sees field 7. After parsing or building
       * it is a read-only list, so callers of getConnectedWifiNetworksList cannot add to it.
       */
      private List<WifiNetwork> connectedWifiNetworks_;
      public List<WifiNetwork> getConnectedWifiNetworksList() {
        return connectedWifiNetworks_;
      }
      public int getConnectedWifiNetworksCount() {
        return connectedWifiNetworks_.size();
      }
      /**
       * As with List.get, an index outside 0 to getConnectedWifiNetworksCount() - 1 throws
       * IndexOutOfBoundsException.
       */
      public WifiNetwork getConnectedWifiNetworks(int index) {
        return connectedWifiNetworks_.get(index);
      }

      /**
       * Same rules as connectedWifiNetworks_: empty until field 8 is seen, and read-only
       * afterwards.
       */
      private List<CellInfo> connectedCells_;
      public List<CellInfo> getConnectedCellsList() {
        return connectedCells_;
      }
      public int getConnectedCellsCount() {
        return connectedCells_.size();
      }

      private int batteryBelow_;
      public boolean hasBatteryBelow() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public int getBatteryBelow() {
        return batteryBelow_;
      }

      private Object label_;
      public boolean hasLabel() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            label_ = s;
          }
          return s;
        }
      }
      public ByteString
          getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          label_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private void initFields() {
        startTime_ = 0;
        endTime_ = 0;
        latitude_ = 0D;
        longitude_ = 0D;
        radius_ = 0;
        wifiNetwork_ = WifiNetwork.getDefaultInstance();
        connectedWifiNetworks_ = Collections.emptyList();
        connectedCells_ = Collections.emptyList();
        batteryBelow_ = 0;
        label_ = "";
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
          output.writeInt32(1, startTime_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, endTime_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeDouble(3, latitude_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeDouble(4, longitude_);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeInt32(5, radius_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeMessage(6, wifiNetwork_);
        }
        // Each element is written separately under field number 7, in list order, and an empty
        // list writes nothing. The repeated fields sit between fields 6 and 9 so output stays in
        // field-number order.
        for (int i = 0; i < connectedWifiNetworks_.size(); i++) {
          output.writeMessage(7, connectedWifiNetworks_.get(i));
        }
        for (int i = 0; i < connectedCells_.size(); i++) {
          output.writeMessage(8, connectedCells_.get(i));
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeInt32(9, batteryBelow_);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          output.writeBytes(10, getLabelBytes());
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeInt32Size(1, startTime_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, endTime_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeDoubleSize(3, latitude_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeDoubleSize(4, longitude_);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeInt32Size(5, radius_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeMessageSize(6, wifiNetwork_);
        }
        // This must walk exactly the elements the writer writes, or the memoized size will not
        // match the bytes. The memo stays valid because both lists are read-only once the message
        // exists.
        for (int i = 0; i < connectedWifiNetworks_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(7, connectedWifiNetworks_.get(i));
        }
        for (int i = 0; i < connectedCells_.size(); i++) {
          size += CodedOutputStream.computeMessageSize(8, connectedCells_.get(i));
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeInt32Size(9, batteryBelow_);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream.computeBytesSize(10, getLabelBytes());
        }
        memoizedSerializedSize = size;
        return size;
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public ActivationTriggers getDefaultInstanceForType() { return defaultInstance; }
      @Override
      public Parser<ActivationTriggers> getParserForType() { return PARSER; }

      public static Parser<ActivationTriggers> PARSER =
          new AbstractParser<ActivationTriggers>() {

        public ActivationTriggers parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new ActivationTriggers(input, extensionRegistry);
        }
      };

      private ActivationTriggers(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // initFields installs the shared empty lists and the defaults, so absent fields read as 0,
        // "" or the WifiNetwork default instance rather than null.
        initFields();
        // Tracks which repeated fields got a fresh mutable list during parsing.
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
              // Tags are (field number << 3) | wire type. 8 = (1 << 3) | 0 is startTime as a
              // varint; 16, 40 and 72 are fields 2, 5 and 9 in the same way.
              case 8: {
                bitField0 |= 0x00000001;
                startTime_ = input.readInt32();
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                endTime_ = input.readInt32();
                break;
              }
              case 25: {
                bitField0 |= 0x00000004;
                latitude_ = input.readDouble();
                break;
              }
              case 33: {
                bitField0 |= 0x00000008;
                longitude_ = input.readDouble();
                break;
              }
              case 40: {
                bitField0 |= 0x00000010;
                radius_ = input.readInt32();
                break;
              }
              // 50 = (6 << 3) | 2. A second occurrence of field 6 is merged onto the first value
              // instead of replacing it, because the has-bit is set only after the first read.
              case 50: {
                WifiNetwork.Builder subBuilder = null;
                if (((bitField0 & 0x00000020) == 0x00000020)) {
                  subBuilder = wifiNetwork_.toBuilder();
                }
                wifiNetwork_ = input.readMessage(WifiNetwork.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(wifiNetwork_);
                  wifiNetwork_ = subBuilder.buildPartial();
                }
                bitField0 |= 0x00000020;
                break;
              }
              // 58 = (7 << 3) | 2. Each occurrence appends one WifiNetwork; unlike field 6,
              // repeated elements are never merged together.
              case 58: {
                // The first field-7 element swaps the shared empty list for a new ArrayList. Later
                // elements append to it, so the list keeps wire order. This 0x40 is local to the
                // constructor and only marks that the swap happened.
                if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
                  connectedWifiNetworks_ = new ArrayList<WifiNetwork>();
                  mutable_bitField0_ |= 0x00000040;
                }
                connectedWifiNetworks_.add(input.readMessage(WifiNetwork.PARSER, extensionRegistry));
                break;
              }
              // 66 = (8 << 3) | 2, and each occurrence appends one CellInfo.
              case 66: {
                // Same as field 7, for connectedCells_ under local bit 0x80.
                if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
                  connectedCells_ = new ArrayList<CellInfo>();
                  mutable_bitField0_ |= 0x00000080;
                }
                connectedCells_.add(input.readMessage(CellInfo.PARSER, extensionRegistry));
                break;
              }
              case 72: {
                bitField0 |= 0x00000040;
                batteryBelow_ = input.readInt32();
                break;
              }
              // 82 = (10 << 3) | 2, the label. A repeated occurrence simply replaces the earlier
              // one.
              case 82: {
                bitField0 |= 0x00000080;
                label_ = input.readBytes();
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
          // This runs even when parsing throws. The partly filled message passed along with the
          // exception therefore never exposes a writable list. A list that was never touched stays
          // the shared empty list.
          if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
            connectedWifiNetworks_ = Collections.unmodifiableList(connectedWifiNetworks_);
          }
          if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
            connectedCells_ = Collections.unmodifiableList(connectedCells_);
          }
          makeExtensionsImmutable();
        }
      }

      public static Builder newBuilder() { return Builder.create(); }
      public static Builder newBuilder(ActivationTriggers prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      public static final class Builder extends
          GeneratedMessageLite.Builder<ActivationTriggers, Builder>
          implements ActivationTriggersOrBuilder {
        /**
         * In this builder, 0x40 and 0x80 mean "this builder owns a private ArrayList" for
         * connectedWifiNetworks_ and connectedCells_. batteryBelow and label therefore move up to
         * 0x100 and 0x200. buildPartial maps them back to the message's 0x40 and 0x80. Changing
         * either layout means changing buildPartial and mergeFrom together.
         */
        private int bitField0;

        // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Profile.ActivationTriggers.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        public ActivationTriggers getDefaultInstanceForType() {
          return ActivationTriggers.getDefaultInstance();
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ActivationTriggers parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ActivationTriggers) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public Builder clone() {
          return copy();
        }

        /**
         * buildPartial freezes this builder's lists and clears its ownership bits, and the new
         * builder then borrows those frozen lists. After copy, both builders copy on their next
         * add, so neither can change the other's elements.
         */
        public Builder copy() {
          return create().mergeFrom(buildPartial());
        }

        public ActivationTriggers build() {
          ActivationTriggers result = buildPartial();
          if (result.isInitialized()) {
            return result;
          }
          throw newUninitializedMessageException(result);
        }

        /**
         * Scalar and nested values are copied whatever their bit. An unset one carries the
         * builder's default, which matches initFields.
         */
        public ActivationTriggers buildPartial() {
          ActivationTriggers result = new ActivationTriggers(this);
          // from_bitField0_ is captured before the list handover below clears bits 0x40 and 0x80.
          // Those two bits are list-ownership flags, not has-bits, and the has-bit copies never
          // test them.
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.startTime_ = startTime_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.endTime_ = endTime_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.latitude_ = latitude_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.longitude_ = longitude_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.radius_ = radius_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
          }
          result.wifiNetwork_ = wifiNetwork_;
          // Before the built message takes the list, the builder's own list is wrapped read-only
          // and bit 0x40 is cleared. The next add then goes through
          // ensureConnectedWifiNetworksIsMutable and copies into a new ArrayList. It never writes
          // into a list the built message now shares. If the bit stayed set, a later add would hit
          // the read-only wrapper and throw UnsupportedOperationException.
          if (((bitField0 & 0x00000040) == 0x00000040)) {
            connectedWifiNetworks_ = Collections.unmodifiableList(connectedWifiNetworks_);
            bitField0 = (bitField0 & ~0x00000040);
          }
          // If the builder never made its own copy (bit 0x40 clear), the message receives the list
          // exactly as the builder holds it. That is either the shared Collections.emptyList() or
          // a read-only list taken from another message in mergeFrom. In both cases the message
          // cannot change it.
          result.connectedWifiNetworks_ = connectedWifiNetworks_;
          // This is the same handover for connectedCells_, using builder bit 0x80. The message
          // gets a read-only view, and the builder must copy before its next change.
          if (((bitField0 & 0x00000080) == 0x00000080)) {
            connectedCells_ = Collections.unmodifiableList(connectedCells_);
            bitField0 = (bitField0 & ~0x00000080);
          }
          result.connectedCells_ = connectedCells_;
          // The builder's bits 0x100 and 0x200 map to the message's bits 0x40 and 0x80.
          if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000040;
          }
          result.batteryBelow_ = batteryBelow_;
          if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000080;
          }
          result.label_ = label_;
          // Only has-bits reach the message. The builder's list-ownership bits never do, because
          // the message uses 0x40 and 0x80 for batteryBelow and label. Copying bitField0 straight
          // across would mark those two fields as present by mistake.
          result.bitField0 = to_bitField0_;
          return result;
        }

        /**
         * Scalars and the label are overwritten when other has them, wifiNetwork is merged field
         * by field, and the two lists are appended to. Merging the default instance returns at
         * once.
         */
        public Builder mergeFrom(ActivationTriggers other) {
          if (other == ActivationTriggers.getDefaultInstance()) return this;
          if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
          }
          if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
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
          if (other.hasWifiNetwork()) {
            mergeWifiNetwork(other.getWifiNetwork());
          }
          // An empty list in other contributes nothing. The builder's list and its ownership bit
          // are then left exactly as they were.
          if (!other.connectedWifiNetworks_.isEmpty()) {
            // When the builder holds nothing yet, it borrows other's list by reference instead of
            // copying, and clears bit 0x40. That list is read-only or the shared empty list, so
            // the first later add copies it through ensureConnectedWifiNetworksIsMutable.
            if (connectedWifiNetworks_.isEmpty()) {
              connectedWifiNetworks_ = other.connectedWifiNetworks_;
              bitField0 = (bitField0 & ~0x00000040);
            } else {
              // Appending needs a list this builder owns, so a borrowed or frozen list is copied
              // first. The builder's elements come first, then other's, each in its original
              // order. Merging two messages with 2 and 3 networks gives 5 in that order.
              ensureConnectedWifiNetworksIsMutable();
              connectedWifiNetworks_.addAll(other.connectedWifiNetworks_);
            }

          }
          if (!other.connectedCells_.isEmpty()) {
            // Same borrowing rule as above, for connectedCells_ under builder bit 0x80.
            if (connectedCells_.isEmpty()) {
              connectedCells_ = other.connectedCells_;
              bitField0 = (bitField0 & ~0x00000080);
            } else {
              ensureConnectedCellsIsMutable();
              connectedCells_.addAll(other.connectedCells_);
            }

          }
          // batteryBelow is message bit 0x40 but builder bit 0x100. setBatteryBelow sets the
          // builder bit, and buildPartial translates it back.
          if (other.hasBatteryBelow()) {
            setBatteryBelow(other.getBatteryBelow());
          }
          // The stored label object, whether String or ByteString, is taken as is, without
          // setLabel's null check. The builder's has-bit for label is 0x200, not the message's
          // 0x80.
          if (other.hasLabel()) {
            bitField0 |= 0x00000200;
            label_ = other.label_;
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }


        private int startTime_ ;
        public Builder setStartTime(int value) {
          bitField0 |= 0x00000001;
          startTime_ = value;

          return this;
        }
        /**
         * Clearing drops the has-bit so the field is no longer written or merged, and puts the
         * value back to 0 so the getter matches an unset field.
         */
        public Builder clearStartTime() {
          bitField0 = (bitField0 & ~0x00000001);
          startTime_ = 0;

          return this;
        }

        private int endTime_ ;
        public Builder setEndTime(int value) {
          bitField0 |= 0x00000002;
          endTime_ = value;

          return this;
        }
        public Builder clearEndTime() {
          bitField0 = (bitField0 & ~0x00000002);
          endTime_ = 0;

          return this;
        }

        private double latitude_ ;
        public Builder setLatitude(double value) {
          bitField0 |= 0x00000004;
          latitude_ = value;

          return this;
        }
        public Builder clearLatitude() {
          bitField0 = (bitField0 & ~0x00000004);
          latitude_ = 0D;

          return this;
        }

        private double longitude_ ;
        public Builder setLongitude(double value) {
          bitField0 |= 0x00000008;
          longitude_ = value;

          return this;
        }
        public Builder clearLongitude() {
          bitField0 = (bitField0 & ~0x00000008);
          longitude_ = 0D;

          return this;
        }

        private int radius_ ;
        public Builder setRadius(int value) {
          bitField0 |= 0x00000010;
          radius_ = value;

          return this;
        }
        public Builder clearRadius() {
          bitField0 = (bitField0 & ~0x00000010);
          radius_ = 0;

          return this;
        }

        private WifiNetwork wifiNetwork_ = WifiNetwork.getDefaultInstance();
        public Builder setWifiNetwork(WifiNetwork value) {
          if (value == null) {
            throw new NullPointerException();
          }
          wifiNetwork_ = value;

          bitField0 |= 0x00000020;
          return this;
        }
        public Builder mergeWifiNetwork(WifiNetwork value) {
          if (((bitField0 & 0x00000020) == 0x00000020) &&
              wifiNetwork_ != WifiNetwork.getDefaultInstance()) {
            wifiNetwork_ =
              WifiNetwork.newBuilder(wifiNetwork_).mergeFrom(value).buildPartial();
          } else {
            wifiNetwork_ = value;
          }

          bitField0 |= 0x00000020;
          return this;
        }
        /**
         * This restores the default instance and clears bit 0x20. A later mergeWifiNetwork will
         * then take its argument as is instead of merging.
         */
        public Builder clearWifiNetwork() {
          wifiNetwork_ = WifiNetwork.getDefaultInstance();

          bitField0 = (bitField0 & ~0x00000020);
          return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x40 clear. The first add replaces it
         * with a private ArrayList.
         */
        private List<WifiNetwork> connectedWifiNetworks_ =
          Collections.emptyList();
        private void ensureConnectedWifiNetworksIsMutable() {
          // Bit 0x40 set means connectedWifiNetworks_ is an ArrayList that only this builder
          // holds. When the bit is clear, the list may be Collections.emptyList(), a read-only
          // view handed to a built message, or a list borrowed in mergeFrom. It is therefore
          // copied, keeping element order, before any change.
          if (!((bitField0 & 0x00000040) == 0x00000040)) {
            connectedWifiNetworks_ = new ArrayList<WifiNetwork>(connectedWifiNetworks_);
            bitField0 |= 0x00000040;
           }
        }

        /**
         * Null elements are refused here. The serializer and size loop call each element without a
         * null test, so a null would only fail later, far from where it came in.
         */
        public Builder addConnectedWifiNetworks(WifiNetwork value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureConnectedWifiNetworksIsMutable();
          connectedWifiNetworks_.add(value);

          return this;
        }
        /**
         * The element is the result of build() on builderForValue at this moment. Later changes to
         * that builder do not reach this list.
         */
        public Builder addConnectedWifiNetworks(
            WifiNetwork.Builder builderForValue) {
          ensureConnectedWifiNetworksIsMutable();
          connectedWifiNetworks_.add(builderForValue.build());

          return this;
        }
        public Builder addAllConnectedWifiNetworks(
            Iterable<? extends WifiNetwork> values) {
          // The list is made private first, so elements from values are never appended to a list a
          // built message shares. They go after any elements already present.
          ensureConnectedWifiNetworksIsMutable();
          addAll(
            values, connectedWifiNetworks_);

          return this;
        }
        public Builder clearConnectedWifiNetworks() {
          // This returns to the shared immutable empty list and clears the bit. The next add then
          // allocates a fresh ArrayList and leaves alone any list a message built earlier still
          // holds.
          connectedWifiNetworks_ = Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000040);

          return this;
        }

        private List<CellInfo> connectedCells_ =
          Collections.emptyList();
        private void ensureConnectedCellsIsMutable() {
          // Same ownership rule for connectedCells_ under bit 0x80. A clear bit means the list
          // must be copied before it can be changed.
          if (!((bitField0 & 0x00000080) == 0x00000080)) {
            connectedCells_ = new ArrayList<CellInfo>(connectedCells_);
            bitField0 |= 0x00000080;
           }
        }

        public Builder addAllConnectedCells(
            Iterable<? extends CellInfo> values) {
          ensureConnectedCellsIsMutable();
          addAll(
            values, connectedCells_);

          return this;
        }
        public Builder clearConnectedCells() {
          // Same as clearConnectedWifiNetworks, for the cell list and bit 0x80.
          connectedCells_ = Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000080);

          return this;
        }

        private int batteryBelow_ ;
        public Builder setBatteryBelow(int value) {
          bitField0 |= 0x00000100;
          batteryBelow_ = value;

          return this;
        }

        private Object label_ = "";
        public Builder setLabel(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000200;
          label_ = value;

          return this;
        }
        /**
         * This goes back to the label the default instance got from initFields and clears builder
         * bit 0x200.
         */
        public Builder clearLabel() {
          bitField0 = (bitField0 & ~0x00000200);
          label_ = getDefaultInstance().getLabel();

          return this;
        }
      }

      static {
        defaultInstance = new ActivationTriggers(true);
        defaultInstance.initFields();
      }
    }

    public interface ScreenOffSettingsOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Screen-off behaviour. Two enum fields and five scalars, all optional, with field numbers 1
     * to 7 in declaration order.
     */
    public static final class ScreenOffSettings extends
        GeneratedMessageLite
        implements ScreenOffSettingsOrBuilder {
      // Use ScreenOffSettings.newBuilder() to construct.
      private ScreenOffSettings(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private ScreenOffSettings(boolean noInit) {}

      private static final ScreenOffSettings defaultInstance;
      public static ScreenOffSettings getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Bits 0x1 to 0x40 map to fields 1 to 7 in order: internetState, internetOnMinutes,
       * internetOffMinutes, bluetoothState, dataEnabled, syncEnabled, gpsEnabled.
       */
      private int bitField0;
      private InternetState internetState_;
      public boolean hasInternetState() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public InternetState getInternetState() {
        return internetState_;
      }

      private int internetOnMinutes_;
      public boolean hasInternetOnMinutes() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getInternetOnMinutes() {
        return internetOnMinutes_;
      }

      private int internetOffMinutes_;
      public boolean hasInternetOffMinutes() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public int getInternetOffMinutes() {
        return internetOffMinutes_;
      }

      private BluetoothState bluetoothState_;
      public boolean hasBluetoothState() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public BluetoothState getBluetoothState() {
        return bluetoothState_;
      }

      private boolean dataEnabled_;
      public boolean hasDataEnabled() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public boolean getDataEnabled() {
        return dataEnabled_;
      }

      private boolean syncEnabled_;
      public boolean hasSyncEnabled() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public boolean getSyncEnabled() {
        return syncEnabled_;
      }

      private boolean gpsEnabled_;
      public boolean hasGpsEnabled() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean getGpsEnabled() {
        return gpsEnabled_;
      }

      /**
       * INTERNET_ON and BLUETOOTH_ON both have wire number 1, the lowest defined. They are what
       * the getters return while the field is unset.
       */
      private void initFields() {
        internetState_ = InternetState.INTERNET_ON;
        internetOnMinutes_ = 0;
        internetOffMinutes_ = 0;
        bluetoothState_ = BluetoothState.BLUETOOTH_ON;
        dataEnabled_ = false;
        syncEnabled_ = false;
        gpsEnabled_ = false;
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
          // Written as the wire number, so INTERNET_PERIODIC goes out as 3 even though it is
          // declared third with index 2.
          output.writeEnum(1, internetState_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, internetOnMinutes_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, internetOffMinutes_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeEnum(4, bluetoothState_.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeBool(5, dataEnabled_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeBool(6, syncEnabled_);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeBool(7, gpsEnabled_);
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeEnumSize(1, internetState_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, internetOnMinutes_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeInt32Size(3, internetOffMinutes_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeEnumSize(4, bluetoothState_.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeBoolSize(5, dataEnabled_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeBoolSize(6, syncEnabled_);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeBoolSize(7, gpsEnabled_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public ScreenOffSettings getDefaultInstanceForType() { return defaultInstance; }
      @Override
      public Parser<ScreenOffSettings> getParserForType() { return PARSER; }

      public static Parser<ScreenOffSettings> PARSER =
          new AbstractParser<ScreenOffSettings>() {

        public ScreenOffSettings parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new ScreenOffSettings(input, extensionRegistry);
        }
      };

      private ScreenOffSettings(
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
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // 8 = (1 << 3) | 0. An unknown number leaves internetState_ and its bit untouched,
                // so an earlier valid value survives and the unknown one is dropped here.
                InternetState value = InternetState.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000001;
                  internetState_ = value;
                }
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                internetOnMinutes_ = input.readInt32();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                internetOffMinutes_ = input.readInt32();
                break;
              }
              case 32: {
                // 32 = (4 << 3) | 0, with the same drop rule for unknown Bluetooth numbers.
                BluetoothState value = BluetoothState.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000008;
                  bluetoothState_ = value;
                }
                break;
              }
              case 40: {
                bitField0 |= 0x00000010;
                dataEnabled_ = input.readBool();
                break;
              }
              case 48: {
                bitField0 |= 0x00000020;
                syncEnabled_ = input.readBool();
                break;
              }
              case 56: {
                bitField0 |= 0x00000040;
                gpsEnabled_ = input.readBool();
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

      public static Builder newBuilder() { return Builder.create(); }
      public static Builder newBuilder(ScreenOffSettings prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      public static final class Builder extends
          GeneratedMessageLite.Builder<ScreenOffSettings, Builder>
          implements ScreenOffSettingsOrBuilder {
        private int bitField0;

        // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Profile.ScreenOffSettings.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        public ScreenOffSettings getDefaultInstanceForType() {
          return ScreenOffSettings.getDefaultInstance();
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ScreenOffSettings parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ScreenOffSettings) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public Builder clone() {
          return copy();
        }

        public Builder copy() {
          return create().mergeFrom(buildPartial());
        }

        public ScreenOffSettings build() {
          ScreenOffSettings result = buildPartial();
          if (result.isInitialized()) {
            return result;
          }
          throw newUninitializedMessageException(result);
        }

        public ScreenOffSettings buildPartial() {
          ScreenOffSettings result = new ScreenOffSettings(this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.internetState_ = internetState_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.internetOnMinutes_ = internetOnMinutes_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.internetOffMinutes_ = internetOffMinutes_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.bluetoothState_ = bluetoothState_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.dataEnabled_ = dataEnabled_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
          }
          result.syncEnabled_ = syncEnabled_;
          if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
          }
          result.gpsEnabled_ = gpsEnabled_;
          result.bitField0 = to_bitField0_;
          return result;
        }

        public Builder mergeFrom(ScreenOffSettings other) {
          if (other == ScreenOffSettings.getDefaultInstance()) return this;
          if (other.hasInternetState()) {
            setInternetState(other.getInternetState());
          }
          if (other.hasInternetOnMinutes()) {
            setInternetOnMinutes(other.getInternetOnMinutes());
          }
          if (other.hasInternetOffMinutes()) {
            setInternetOffMinutes(other.getInternetOffMinutes());
          }
          if (other.hasBluetoothState()) {
            setBluetoothState(other.getBluetoothState());
          }
          if (other.hasDataEnabled()) {
            setDataEnabled(other.getDataEnabled());
          }
          if (other.hasSyncEnabled()) {
            setSyncEnabled(other.getSyncEnabled());
          }
          if (other.hasGpsEnabled()) {
            setGpsEnabled(other.getGpsEnabled());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }


        private InternetState internetState_ = InternetState.INTERNET_ON;
        public boolean hasInternetState() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public Builder setInternetState(InternetState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          internetState_ = value;

          return this;
        }

        private int internetOnMinutes_ ;
        public boolean hasInternetOnMinutes() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public Builder setInternetOnMinutes(int value) {
          bitField0 |= 0x00000002;
          internetOnMinutes_ = value;

          return this;
        }
        public Builder clearInternetOnMinutes() {
          bitField0 = (bitField0 & ~0x00000002);
          internetOnMinutes_ = 0;

          return this;
        }

        private int internetOffMinutes_ ;
        public boolean hasInternetOffMinutes() {
          return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public Builder setInternetOffMinutes(int value) {
          bitField0 |= 0x00000004;
          internetOffMinutes_ = value;

          return this;
        }
        public Builder clearInternetOffMinutes() {
          bitField0 = (bitField0 & ~0x00000004);
          internetOffMinutes_ = 0;

          return this;
        }

        private BluetoothState bluetoothState_ = BluetoothState.BLUETOOTH_ON;
        public boolean hasBluetoothState() {
          return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public Builder setBluetoothState(BluetoothState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          bluetoothState_ = value;

          return this;
        }

        private boolean dataEnabled_ ;
        public boolean hasDataEnabled() {
          return ((bitField0 & 0x00000010) == 0x00000010);
        }
        public Builder setDataEnabled(boolean value) {
          bitField0 |= 0x00000010;
          dataEnabled_ = value;

          return this;
        }

        private boolean syncEnabled_ ;
        public boolean hasSyncEnabled() {
          return ((bitField0 & 0x00000020) == 0x00000020);
        }
        public Builder setSyncEnabled(boolean value) {
          bitField0 |= 0x00000020;
          syncEnabled_ = value;

          return this;
        }

        private boolean gpsEnabled_ ;
        public boolean hasGpsEnabled() {
          return ((bitField0 & 0x00000040) == 0x00000040);
        }
        public Builder setGpsEnabled(boolean value) {
          bitField0 |= 0x00000040;
          gpsEnabled_ = value;

          return this;
        }
      }

      static {
        defaultInstance = new ScreenOffSettings(true);
        defaultInstance.initFields();
      }

      /**
       * The first constructor argument is the declaration index and is discarded; only the second,
       * the wire number, is kept. Numbers run 1 to 3, so 0 is not a valid BluetoothState.
       */
      public enum BluetoothState implements Internal.EnumLite {
        BLUETOOTH_ON(0, 1),
        BLUETOOTH_OFF(1, 2),
        BLUETOOTH_ON_IF_CONNECTED(2, 3),
        ;


        public final int getNumber() {
          return value;
        }

        /**
         * Returns null for any number not listed. Every parser here treats null as "skip this
         * value".
         */
        public static BluetoothState forNumber(int value) {
          switch (value) {
            case 1: return BLUETOOTH_ON;
            case 2: return BLUETOOTH_OFF;
            case 3: return BLUETOOTH_ON_IF_CONNECTED;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<BluetoothState>
            internalValueMap =
              new Internal.EnumLiteMap<BluetoothState>() {
                public BluetoothState findValueByNumber(int number) {
                  return BluetoothState.forNumber(number);
                }
              };

        private final int value;

        private BluetoothState(int index, int value) {
          this.value = value;
        }
      }

      /**
       * Same layout as BluetoothState: wire numbers 1 to 3, index discarded, and null from
       * forNumber for anything else.
       */
      public enum InternetState implements Internal.EnumLite {
        INTERNET_ON(0, 1),
        INTERNET_OFF(1, 2),
        INTERNET_PERIODIC(2, 3),
        ;


        public final int getNumber() {
          return value;
        }

        public static InternetState forNumber(int value) {
          switch (value) {
            case 1: return INTERNET_ON;
            case 2: return INTERNET_OFF;
            case 3: return INTERNET_PERIODIC;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<InternetState>
            internalValueMap =
              new Internal.EnumLiteMap<InternetState>() {
                public InternetState findValueByNumber(int number) {
                  return InternetState.forNumber(number);
                }
              };

        private final int value;

        private InternetState(int index, int value) {
          this.value = value;
        }
      }
    }

    public interface DeviceSettingsOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Device-level settings, 11 optional fields numbered 1 to 11 in declaration order.
     */
    public static final class DeviceSettings extends
        GeneratedMessageLite
        implements DeviceSettingsOrBuilder {
      // Use DeviceSettings.newBuilder() to construct.
      private DeviceSettings(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private DeviceSettings(boolean noInit) {}

      private static final DeviceSettings defaultInstance;
      public static DeviceSettings getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Bits 0x1 to 0x400 map to fields 1 to 11; gpsEnabled, the 11th, is 0x400.
       */
      private int bitField0;
      private boolean mobileDataEnabled_;
      public boolean hasMobileDataEnabled() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public boolean getMobileDataEnabled() {
        return mobileDataEnabled_;
      }

      private boolean bluetoothEnabled_;
      public boolean hasBluetoothEnabled() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public boolean getBluetoothEnabled() {
        return bluetoothEnabled_;
      }

      private boolean autoRotateEnabled_;
      public boolean hasAutoRotateEnabled() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      public boolean getAutoRotateEnabled() {
        return autoRotateEnabled_;
      }

      private ScreenBrightnessState brightnessState_;
      public boolean hasBrightnessState() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }
      public ScreenBrightnessState getBrightnessState() {
        return brightnessState_;
      }

      private int screenTimeout_;
      public boolean hasScreenTimeout() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public int getScreenTimeout() {
        return screenTimeout_;
      }

      private int brightnessLevel_;
      public boolean hasBrightnessLevel() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }
      public int getBrightnessLevel() {
        return brightnessLevel_;
      }

      private boolean hapticFeedback_;
      public boolean hasHapticFeedback() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }
      public boolean getHapticFeedback() {
        return hapticFeedback_;
      }

      private boolean locationEnabled_;
      public boolean hasLocationEnabled() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }
      public boolean getLocationEnabled() {
        return locationEnabled_;
      }

      private WifiState wifiState_;
      public boolean hasWifiState() {
        return ((bitField0 & 0x00000100) == 0x00000100);
      }
      public WifiState getWifiState() {
        return wifiState_;
      }

      private boolean nfcEnabled_;
      public boolean hasNfcEnabled() {
        return ((bitField0 & 0x00000200) == 0x00000200);
      }
      public boolean getNfcEnabled() {
        return nfcEnabled_;
      }

      private boolean gpsEnabled_;
      public boolean hasGpsEnabled() {
        return ((bitField0 & 0x00000400) == 0x00000400);
      }
      public boolean getGpsEnabled() {
        return gpsEnabled_;
      }

      private void initFields() {
        mobileDataEnabled_ = false;
        bluetoothEnabled_ = false;
        autoRotateEnabled_ = false;
        brightnessState_ = ScreenBrightnessState.BRIGHTNESS_MANUAL;
        screenTimeout_ = 0;
        brightnessLevel_ = 0;
        hapticFeedback_ = false;
        locationEnabled_ = false;
        // WIFI_ON has number 0, the same as an unset enum's default here. An unset wifiState and
        // an explicit WIFI_ON read the same, and only hasWifiState separates them.
        wifiState_ = WifiState.WIFI_ON;
        nfcEnabled_ = false;
        gpsEnabled_ = false;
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
          output.writeBool(1, mobileDataEnabled_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeBool(2, bluetoothEnabled_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeBool(3, autoRotateEnabled_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeEnum(4, brightnessState_.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeInt32(5, screenTimeout_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          output.writeInt32(6, brightnessLevel_);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          output.writeBool(7, hapticFeedback_);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          output.writeBool(8, locationEnabled_);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
          output.writeEnum(9, wifiState_.getNumber());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
          output.writeBool(10, nfcEnabled_);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
          output.writeBool(11, gpsEnabled_);
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBoolSize(1, mobileDataEnabled_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeBoolSize(2, bluetoothEnabled_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeBoolSize(3, autoRotateEnabled_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeEnumSize(4, brightnessState_.getNumber());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream.computeInt32Size(5, screenTimeout_);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream.computeInt32Size(6, brightnessLevel_);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream.computeBoolSize(7, hapticFeedback_);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream.computeBoolSize(8, locationEnabled_);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream.computeEnumSize(9, wifiState_.getNumber());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
          size += CodedOutputStream.computeBoolSize(10, nfcEnabled_);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
          size += CodedOutputStream.computeBoolSize(11, gpsEnabled_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public DeviceSettings getDefaultInstanceForType() { return defaultInstance; }
      @Override
      public Parser<DeviceSettings> getParserForType() { return PARSER; }

      public static Parser<DeviceSettings> PARSER =
          new AbstractParser<DeviceSettings>() {

        public DeviceSettings parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new DeviceSettings(input, extensionRegistry);
        }
      };

      private DeviceSettings(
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
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                bitField0 |= 0x00000001;
                mobileDataEnabled_ = input.readBool();
                break;
              }
              case 16: {
                bitField0 |= 0x00000002;
                bluetoothEnabled_ = input.readBool();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                autoRotateEnabled_ = input.readBool();
                break;
              }
              case 32: {
                // 32 = (4 << 3) | 0. An unknown brightness number is dropped and leaves the
                // has-bit as it was.
                ScreenBrightnessState value = ScreenBrightnessState.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000008;
                  brightnessState_ = value;
                }
                break;
              }
              case 40: {
                bitField0 |= 0x00000010;
                screenTimeout_ = input.readInt32();
                break;
              }
              case 48: {
                bitField0 |= 0x00000020;
                brightnessLevel_ = input.readInt32();
                break;
              }
              case 56: {
                bitField0 |= 0x00000040;
                hapticFeedback_ = input.readBool();
                break;
              }
              case 64: {
                bitField0 |= 0x00000080;
                locationEnabled_ = input.readBool();
                break;
              }
              case 72: {
                // 72 = (9 << 3) | 0, with the same drop rule for unknown Wi-Fi numbers.
                WifiState value = WifiState.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000100;
                  wifiState_ = value;
                }
                break;
              }
              case 80: {
                bitField0 |= 0x00000200;
                nfcEnabled_ = input.readBool();
                break;
              }
              case 88: {
                bitField0 |= 0x00000400;
                gpsEnabled_ = input.readBool();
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

      public static Builder newBuilder() { return Builder.create(); }
      public static Builder newBuilder(DeviceSettings prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      public static final class Builder extends
          GeneratedMessageLite.Builder<DeviceSettings, Builder>
          implements DeviceSettingsOrBuilder {
        private int bitField0;

        // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Profile.DeviceSettings.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        public DeviceSettings getDefaultInstanceForType() {
          return DeviceSettings.getDefaultInstance();
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          DeviceSettings parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DeviceSettings) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public Builder clone() {
          return copy();
        }

        public Builder copy() {
          return create().mergeFrom(buildPartial());
        }

        public DeviceSettings build() {
          DeviceSettings result = buildPartial();
          if (result.isInitialized()) {
            return result;
          }
          throw newUninitializedMessageException(result);
        }

        public DeviceSettings buildPartial() {
          DeviceSettings result = new DeviceSettings(this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.mobileDataEnabled_ = mobileDataEnabled_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.bluetoothEnabled_ = bluetoothEnabled_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.autoRotateEnabled_ = autoRotateEnabled_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.brightnessState_ = brightnessState_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.screenTimeout_ = screenTimeout_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
          }
          result.brightnessLevel_ = brightnessLevel_;
          if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
          }
          result.hapticFeedback_ = hapticFeedback_;
          if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
          }
          result.locationEnabled_ = locationEnabled_;
          if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000100;
          }
          result.wifiState_ = wifiState_;
          if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000200;
          }
          result.nfcEnabled_ = nfcEnabled_;
          if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000400;
          }
          result.gpsEnabled_ = gpsEnabled_;
          result.bitField0 = to_bitField0_;
          return result;
        }

        public Builder mergeFrom(DeviceSettings other) {
          if (other == DeviceSettings.getDefaultInstance()) return this;
          if (other.hasMobileDataEnabled()) {
            setMobileDataEnabled(other.getMobileDataEnabled());
          }
          if (other.hasBluetoothEnabled()) {
            setBluetoothEnabled(other.getBluetoothEnabled());
          }
          if (other.hasAutoRotateEnabled()) {
            setAutoRotateEnabled(other.getAutoRotateEnabled());
          }
          if (other.hasBrightnessState()) {
            setBrightnessState(other.getBrightnessState());
          }
          if (other.hasScreenTimeout()) {
            setScreenTimeout(other.getScreenTimeout());
          }
          if (other.hasBrightnessLevel()) {
            setBrightnessLevel(other.getBrightnessLevel());
          }
          if (other.hasHapticFeedback()) {
            setHapticFeedback(other.getHapticFeedback());
          }
          if (other.hasLocationEnabled()) {
            setLocationEnabled(other.getLocationEnabled());
          }
          if (other.hasWifiState()) {
            setWifiState(other.getWifiState());
          }
          if (other.hasNfcEnabled()) {
            setNfcEnabled(other.getNfcEnabled());
          }
          if (other.hasGpsEnabled()) {
            setGpsEnabled(other.getGpsEnabled());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }


        private boolean mobileDataEnabled_ ;
        public boolean hasMobileDataEnabled() {
          return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public Builder setMobileDataEnabled(boolean value) {
          bitField0 |= 0x00000001;
          mobileDataEnabled_ = value;

          return this;
        }

        private boolean bluetoothEnabled_ ;
        public boolean hasBluetoothEnabled() {
          return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public Builder setBluetoothEnabled(boolean value) {
          bitField0 |= 0x00000002;
          bluetoothEnabled_ = value;

          return this;
        }

        private boolean autoRotateEnabled_ ;
        public boolean hasAutoRotateEnabled() {
          return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public Builder setAutoRotateEnabled(boolean value) {
          bitField0 |= 0x00000004;
          autoRotateEnabled_ = value;

          return this;
        }

        private ScreenBrightnessState brightnessState_ = ScreenBrightnessState.BRIGHTNESS_MANUAL;
        public boolean hasBrightnessState() {
          return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public Builder setBrightnessState(ScreenBrightnessState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          brightnessState_ = value;

          return this;
        }

        private int screenTimeout_ ;
        public boolean hasScreenTimeout() {
          return ((bitField0 & 0x00000010) == 0x00000010);
        }
        public Builder setScreenTimeout(int value) {
          bitField0 |= 0x00000010;
          screenTimeout_ = value;

          return this;
        }

        private int brightnessLevel_ ;
        public boolean hasBrightnessLevel() {
          return ((bitField0 & 0x00000020) == 0x00000020);
        }
        public Builder setBrightnessLevel(int value) {
          bitField0 |= 0x00000020;
          brightnessLevel_ = value;

          return this;
        }

        private boolean hapticFeedback_ ;
        public boolean hasHapticFeedback() {
          return ((bitField0 & 0x00000040) == 0x00000040);
        }
        public Builder setHapticFeedback(boolean value) {
          bitField0 |= 0x00000040;
          hapticFeedback_ = value;

          return this;
        }

        private boolean locationEnabled_ ;
        public boolean hasLocationEnabled() {
          return ((bitField0 & 0x00000080) == 0x00000080);
        }
        public Builder setLocationEnabled(boolean value) {
          bitField0 |= 0x00000080;
          locationEnabled_ = value;

          return this;
        }

        private WifiState wifiState_ = WifiState.WIFI_ON;
        public boolean hasWifiState() {
          return ((bitField0 & 0x00000100) == 0x00000100);
        }
        public WifiState getWifiState() {
          return wifiState_;
        }
        public Builder setWifiState(WifiState value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000100;
          wifiState_ = value;

          return this;
        }

        private boolean nfcEnabled_ ;
        public boolean hasNfcEnabled() {
          return ((bitField0 & 0x00000200) == 0x00000200);
        }
        public Builder setNfcEnabled(boolean value) {
          bitField0 |= 0x00000200;
          nfcEnabled_ = value;

          return this;
        }

        private boolean gpsEnabled_ ;
        public boolean hasGpsEnabled() {
          return ((bitField0 & 0x00000400) == 0x00000400);
        }
        public Builder setGpsEnabled(boolean value) {
          bitField0 |= 0x00000400;
          gpsEnabled_ = value;

          return this;
        }
      }

      static {
        defaultInstance = new DeviceSettings(true);
        defaultInstance.initFields();
      }

      /**
       * Unlike the ScreenOffSettings enums, numbering starts at 0, so index and wire number
       * coincide: WIFI_AUTO is 2 both ways.
       */
      public enum WifiState implements Internal.EnumLite {
        WIFI_ON(0, 0),
        WIFI_OFF(1, 1),
        WIFI_AUTO(2, 2),
        ;


        public final int getNumber() {
          return value;
        }

        public static WifiState forNumber(int value) {
          switch (value) {
            case 0: return WIFI_ON;
            case 1: return WIFI_OFF;
            case 2: return WIFI_AUTO;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<WifiState>
            internalValueMap =
              new Internal.EnumLiteMap<WifiState>() {
                public WifiState findValueByNumber(int number) {
                  return WifiState.forNumber(number);
                }
              };

        private final int value;

        private WifiState(int index, int value) {
          this.value = value;
        }
      }

      /**
       * Numbered from 0 like WifiState; BRIGHTNESS_MANUAL, the default, is 0.
       */
      public enum ScreenBrightnessState implements Internal.EnumLite {
        BRIGHTNESS_MANUAL(0, 0),
        BRIGHTNESS_AUTO(1, 1),
        BRIGHTNESS_AUTO_AGGRESSIVE(2, 2),
        ;


        public final int getNumber() {
          return value;
        }

        public static ScreenBrightnessState forNumber(int value) {
          switch (value) {
            case 0: return BRIGHTNESS_MANUAL;
            case 1: return BRIGHTNESS_AUTO;
            case 2: return BRIGHTNESS_AUTO_AGGRESSIVE;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<ScreenBrightnessState>
            internalValueMap =
              new Internal.EnumLiteMap<ScreenBrightnessState>() {
                public ScreenBrightnessState findValueByNumber(int number) {
                  return ScreenBrightnessState.forNumber(number);
                }
              };

        private final int value;

        private ScreenBrightnessState(int index, int value) {
          this.value = value;
        }
      }
    }

    public interface UserVisibleSettingsOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Two optional enum fields, numbered 1 and 2.
     */
    public static final class UserVisibleSettings extends
        GeneratedMessageLite
        implements UserVisibleSettingsOrBuilder {
      // Use UserVisibleSettings.newBuilder() to construct.
      private UserVisibleSettings(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private UserVisibleSettings(boolean noInit) {}

      private static final UserVisibleSettings defaultInstance;
      public static UserVisibleSettings getDefaultInstance() {
        return defaultInstance;
      }

      private int bitField0;
      private Internet internet_;
      public boolean hasInternet() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public Internet getInternet() {
        return internet_;
      }

      private InternetType internetType_;
      public boolean hasInternetType() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public InternetType getInternetType() {
        return internetType_;
      }

      /**
       * ALWAYS_ON and WIFI_ONLY both have wire number 1 and stand in for unset fields; the
       * has-bits distinguish them from explicit values.
       */
      private void initFields() {
        internet_ = Internet.ALWAYS_ON;
        internetType_ = InternetType.WIFI_ONLY;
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
          output.writeEnum(1, internet_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, internetType_.getNumber());
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeEnumSize(1, internet_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeEnumSize(2, internetType_.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public UserVisibleSettings getDefaultInstanceForType() { return defaultInstance; }
      @Override
      public Parser<UserVisibleSettings> getParserForType() { return PARSER; }

      public static Parser<UserVisibleSettings> PARSER =
          new AbstractParser<UserVisibleSettings>() {

        public UserVisibleSettings parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new UserVisibleSettings(input, extensionRegistry);
        }
      };

      private UserVisibleSettings(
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
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // 8 = (1 << 3) | 0. Unknown numbers are dropped and an earlier valid value stays.
                // Tag 16 does the same for internetType.
                Internet value = Internet.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000001;
                  internet_ = value;
                }
                break;
              }
              case 16: {
                InternetType value = InternetType.forNumber(input.readEnum());
                if (value != null) {
                  bitField0 |= 0x00000002;
                  internetType_ = value;
                }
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

      public static Builder newBuilder() { return Builder.create(); }
      public static Builder newBuilder(UserVisibleSettings prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      public static final class Builder extends
          GeneratedMessageLite.Builder<UserVisibleSettings, Builder>
          implements UserVisibleSettingsOrBuilder {
        private int bitField0;

        // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.Profile.UserVisibleSettings.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        public UserVisibleSettings getDefaultInstanceForType() {
          return UserVisibleSettings.getDefaultInstance();
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          UserVisibleSettings parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (UserVisibleSettings) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public Builder clone() {
          return copy();
        }

        public Builder copy() {
          return create().mergeFrom(buildPartial());
        }

        public UserVisibleSettings build() {
          UserVisibleSettings result = buildPartial();
          if (result.isInitialized()) {
            return result;
          }
          throw newUninitializedMessageException(result);
        }

        public UserVisibleSettings buildPartial() {
          UserVisibleSettings result = new UserVisibleSettings(this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.internet_ = internet_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.internetType_ = internetType_;
          result.bitField0 = to_bitField0_;
          return result;
        }

        public Builder mergeFrom(UserVisibleSettings other) {
          if (other == UserVisibleSettings.getDefaultInstance()) return this;
          if (other.hasInternet()) {
            setInternet(other.getInternet());
          }
          if (other.hasInternetType()) {
            setInternetType(other.getInternetType());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }


        private Internet internet_ = Internet.ALWAYS_ON;
        public Builder setInternet(Internet value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          internet_ = value;

          return this;
        }

        private InternetType internetType_ = InternetType.WIFI_ONLY;
        public Builder setInternetType(InternetType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000002;
          internetType_ = value;

          return this;
        }
      }

      static {
        defaultInstance = new UserVisibleSettings(true);
        defaultInstance.initFields();
      }

      /**
       * Wire numbers 1 to 3. A 0 on the wire is unknown and is dropped by the parser.
       */
      public enum InternetType implements Internal.EnumLite {
        WIFI_ONLY(0, 1),
        WIFI_AND_DATA(1, 2),
        DATA_ONLY(2, 3),
        ;


        public final int getNumber() {
          return value;
        }

        public static InternetType forNumber(int value) {
          switch (value) {
            case 1: return WIFI_ONLY;
            case 2: return WIFI_AND_DATA;
            case 3: return DATA_ONLY;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<InternetType>
            internalValueMap =
              new Internal.EnumLiteMap<InternetType>() {
                public InternetType findValueByNumber(int number) {
                  return InternetType.forNumber(number);
                }
              };

        private final int value;

        private InternetType(int index, int value) {
          this.value = value;
        }
      }

      /**
       * Wire numbers 1 to 3 with ALWAYS_ON first. forNumber returns null outside that range.
       */
      public enum Internet implements Internal.EnumLite {
        ALWAYS_ON(0, 1),
        OPTIMIZED(1, 2),
        ALWAYS_OFF(2, 3),
        ;


        public final int getNumber() {
          return value;
        }

        public static Internet forNumber(int value) {
          switch (value) {
            case 1: return ALWAYS_ON;
            case 2: return OPTIMIZED;
            case 3: return ALWAYS_OFF;
            default: return null;
          }
        }

        private static Internal.EnumLiteMap<Internet>
            internalValueMap =
              new Internal.EnumLiteMap<Internet>() {
                public Internet findValueByNumber(int number) {
                  return Internet.forNumber(number);
                }
              };

        private final int value;

        private Internet(int index, int value) {
          this.value = value;
        }
      }
    }

    /**
     * Wire numbers 1 to 7, each one above its declaration index; CELL_VISIBLE is index 6 but
     * number 7. A raw 0 is unknown.
     */
    public enum ActivationTriggerType implements Internal.EnumLite {
      NONE(0, 1),
      TIME(1, 2),
      BATTERY(2, 3),
      GPS(3, 4),
      WIFI_CONNECTED(4, 5),
      WIFI_VISIBLE(5, 6),
      CELL_VISIBLE(6, 7),
      ;


      public final int getNumber() {
        return value;
      }

      /**
       * Returns null outside 1 to 7, and Profile's parser then skips the value.
       */
      public static ActivationTriggerType forNumber(int value) {
        switch (value) {
          case 1: return NONE;
          case 2: return TIME;
          case 3: return BATTERY;
          case 4: return GPS;
          case 5: return WIFI_CONNECTED;
          case 6: return WIFI_VISIBLE;
          case 7: return CELL_VISIBLE;
          default: return null;
        }
      }

      private static Internal.EnumLiteMap<ActivationTriggerType>
          internalValueMap =
            new Internal.EnumLiteMap<ActivationTriggerType>() {
              public ActivationTriggerType findValueByNumber(int number) {
                return ActivationTriggerType.forNumber(number);
              }
            };

      private final int value;

      private ActivationTriggerType(int index, int value) {
        this.value = value;
      }
    }

  }

  /**
   * Wi-Fi network identity with two optional string fields, ssid (field 1) and bssid (field 2).
   */
  public static final class WifiNetwork extends
      GeneratedMessageLite
      implements WifiNetworkOrBuilder {
    // Use WifiNetwork.newBuilder() to construct.
    private WifiNetwork(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WifiNetwork(boolean noInit) {}

    private static final WifiNetwork defaultInstance;
    public static WifiNetwork getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * 0x1 marks ssid and 0x2 marks bssid. A clear bit means the field is not written.
     */
    private int bitField0;
    private Object ssid_;
    public boolean hasSsid() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public String getSsid() {
      Object ref = ssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ssid_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSsidBytes() {
      Object ref = ssid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        ssid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * bssid_ has only a bytes getter, which converts a stored String once and keeps the
     * ByteString.
     */
    private Object bssid_;
    public boolean hasBssid() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public ByteString
        getBssidBytes() {
      Object ref = bssid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        bssid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      ssid_ = "";
      bssid_ = "";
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
        output.writeBytes(1, getSsidBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getBssidBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getSsidBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getBssidBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public WifiNetwork getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public Parser<WifiNetwork> getParserForType() { return PARSER; }

    public static Parser<WifiNetwork> PARSER =
        new AbstractParser<WifiNetwork>() {

      public WifiNetwork parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WifiNetwork(input, extensionRegistry);
      }
    };

    private WifiNetwork(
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2 for ssid and 18 = (2 << 3) | 2 for bssid. A repeat overwrites the
            // earlier value.
            case 10: {
              bitField0 |= 0x00000001;
              ssid_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              bssid_ = input.readBytes();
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

    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(WifiNetwork prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<WifiNetwork, Builder>
        implements WifiNetworkOrBuilder {
      private int bitField0;

      // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.WifiNetwork.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public WifiNetwork getDefaultInstanceForType() {
        return WifiNetwork.getDefaultInstance();
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        WifiNetwork parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (WifiNetwork) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder clone() {
        return copy();
      }

      public Builder copy() {
        return create().mergeFrom(buildPartial());
      }

      public WifiNetwork build() {
        WifiNetwork result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      public WifiNetwork buildPartial() {
        WifiNetwork result = new WifiNetwork(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ssid_ = ssid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.bssid_ = bssid_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      /**
       * Both strings are copied in their stored form, String or ByteString, without the setters'
       * null checks.
       */
      public Builder mergeFrom(WifiNetwork other) {
        if (other == WifiNetwork.getDefaultInstance()) return this;
        if (other.hasSsid()) {
          bitField0 |= 0x00000001;
          ssid_ = other.ssid_;
        }
        if (other.hasBssid()) {
          bitField0 |= 0x00000002;
          bssid_ = other.bssid_;
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      private Object ssid_ = "";
      public Builder setSsid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000001;
        ssid_ = value;

        return this;
      }

      private Object bssid_ = "";
      public Builder setBssid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0 |= 0x00000002;
        bssid_ = value;

        return this;
      }
    }

    static {
      defaultInstance = new WifiNetwork(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Cell identity and signal data as seven optional ints, fields 1 to 7.
   */
  public static final class CellInfo extends
      GeneratedMessageLite
      implements CellInfoOrBuilder {
    // Use CellInfo.newBuilder() to construct.
    private CellInfo(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private CellInfo(boolean noInit) {}

    private static final CellInfo defaultInstance;
    public static CellInfo getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Bits 0x1 to 0x40 map to fields 1 to 7 in declaration order.
     */
    private int bitField0;
    private int cellId_;
    public boolean hasCellId() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public int getCellId() {
      return cellId_;
    }

    private int locationAreaCode_;
    public boolean hasLocationAreaCode() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public int getLocationAreaCode() {
      return locationAreaCode_;
    }

    private int mobileCountryCode_;
    public boolean hasMobileCountryCode() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public int getMobileCountryCode() {
      return mobileCountryCode_;
    }

    private int mobileNetworkCode_;
    public boolean hasMobileNetworkCode() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public int getMobileNetworkCode() {
      return mobileNetworkCode_;
    }

    private int signalStrength_;
    public boolean hasSignalStrength() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public int getSignalStrength() {
      return signalStrength_;
    }

    private int networkType_;
    public boolean hasNetworkType() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public int getNetworkType() {
      return networkType_;
    }

    private int registered_;
    public boolean hasRegistered() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public int getRegistered() {
      return registered_;
    }

    private void initFields() {
      cellId_ = 0;
      locationAreaCode_ = 0;
      mobileCountryCode_ = 0;
      mobileNetworkCode_ = 0;
      signalStrength_ = 0;
      networkType_ = 0;
      registered_ = 0;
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
        output.writeInt32(1, cellId_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, locationAreaCode_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, mobileCountryCode_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, mobileNetworkCode_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, signalStrength_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, networkType_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, registered_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, cellId_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, locationAreaCode_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, mobileCountryCode_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(4, mobileNetworkCode_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeInt32Size(5, signalStrength_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeInt32Size(6, networkType_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeInt32Size(7, registered_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public CellInfo getDefaultInstanceForType() { return defaultInstance; }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override
    public Parser<CellInfo> getParserForType() { return PARSER; }

    public static Parser<CellInfo> PARSER =
        new AbstractParser<CellInfo>() {

      public CellInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CellInfo(input, extensionRegistry);
      }
    };

    private CellInfo(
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags here are (n << 3) | 0 for n = 1 to 7, that is 8, 16, 24, 32, 40, 48 and 56.
            // Each is a plain int, and a repeat overwrites the earlier value.
            case 8: {
              bitField0 |= 0x00000001;
              cellId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              locationAreaCode_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0 |= 0x00000004;
              mobileCountryCode_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0 |= 0x00000008;
              mobileNetworkCode_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0 |= 0x00000010;
              signalStrength_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0 |= 0x00000020;
              networkType_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0 |= 0x00000040;
              registered_ = input.readInt32();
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

    public static Builder newBuilder() { return Builder.create(); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<CellInfo, Builder>
        implements CellInfoOrBuilder {
      private int bitField0;

      // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.CellInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public CellInfo getDefaultInstanceForType() {
        return CellInfo.getDefaultInstance();
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CellInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CellInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder clone() {
        return copy();
      }

      public Builder copy() {
        return create().mergeFrom(buildPartial());
      }

      public CellInfo build() {
        CellInfo result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      public CellInfo buildPartial() {
        CellInfo result = new CellInfo(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.cellId_ = cellId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.locationAreaCode_ = locationAreaCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.mobileCountryCode_ = mobileCountryCode_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mobileNetworkCode_ = mobileNetworkCode_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.signalStrength_ = signalStrength_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.networkType_ = networkType_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.registered_ = registered_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(CellInfo other) {
        if (other == CellInfo.getDefaultInstance()) return this;
        if (other.hasCellId()) {
          setCellId(other.getCellId());
        }
        if (other.hasLocationAreaCode()) {
          setLocationAreaCode(other.getLocationAreaCode());
        }
        if (other.hasMobileCountryCode()) {
          setMobileCountryCode(other.getMobileCountryCode());
        }
        if (other.hasMobileNetworkCode()) {
          setMobileNetworkCode(other.getMobileNetworkCode());
        }
        if (other.hasSignalStrength()) {
          setSignalStrength(other.getSignalStrength());
        }
        if (other.hasNetworkType()) {
          setNetworkType(other.getNetworkType());
        }
        if (other.hasRegistered()) {
          setRegistered(other.getRegistered());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      private int cellId_ ;
      public Builder setCellId(int value) {
        bitField0 |= 0x00000001;
        cellId_ = value;

        return this;
      }

      private int locationAreaCode_ ;
      public Builder setLocationAreaCode(int value) {
        bitField0 |= 0x00000002;
        locationAreaCode_ = value;

        return this;
      }

      private int mobileCountryCode_ ;
      public Builder setMobileCountryCode(int value) {
        bitField0 |= 0x00000004;
        mobileCountryCode_ = value;

        return this;
      }

      private int mobileNetworkCode_ ;
      public Builder setMobileNetworkCode(int value) {
        bitField0 |= 0x00000008;
        mobileNetworkCode_ = value;

        return this;
      }

      private int signalStrength_ ;
      public Builder setSignalStrength(int value) {
        bitField0 |= 0x00000010;
        signalStrength_ = value;

        return this;
      }

      private int networkType_ ;
      public Builder setNetworkType(int value) {
        bitField0 |= 0x00000020;
        networkType_ = value;

        return this;
      }

      private int registered_ ;
      public Builder setRegistered(int value) {
        bitField0 |= 0x00000040;
        registered_ = value;

        return this;
      }
    }

    static {
      defaultInstance = new CellInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * One battery reading: a long timestamp (field 1) and an int level (field 2).
   */
  public static final class BatteryChange extends
      GeneratedMessageLite
      implements BatteryChangeOrBuilder {
    // Use BatteryChange.newBuilder() to construct.
    private BatteryChange(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private BatteryChange(boolean noInit) {}

    private static final BatteryChange defaultInstance;
    public static BatteryChange getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * 0x1 marks timestamp and 0x2 marks level.
     */
    private int bitField0;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private int level_;
    public boolean hasLevel() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public int getLevel() {
      return level_;
    }

    private void initFields() {
      timestamp_ = 0L;
      level_ = 0;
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
        output.writeInt64(1, timestamp_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, level_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt64Size(1, timestamp_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, level_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static BatteryChange parseDelimitedFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public BatteryChange getDefaultInstanceForType() { return defaultInstance; }
    public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override
    public Parser<BatteryChange> getParserForType() { return PARSER; }

    public static Parser<BatteryChange> PARSER =
        new AbstractParser<BatteryChange>() {

      public BatteryChange parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BatteryChange(input, extensionRegistry);
      }
    };

    private BatteryChange(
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
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 = (1 << 3) | 0 is the timestamp, stored in a long; 16 = (2 << 3) | 0 is the level.
            case 8: {
              bitField0 |= 0x00000001;
              timestamp_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              level_ = input.readInt32();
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

    public static Builder newBuilder() { return Builder.create(); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<BatteryChange, Builder>
        implements BatteryChangeOrBuilder {
      private int bitField0;

      // Construct using com.avast.android.batterysaver.proto.BatterySaverProto.BatteryChange.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public BatteryChange getDefaultInstanceForType() {
        return BatteryChange.getDefaultInstance();
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        BatteryChange parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (BatteryChange) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder clone() {
        return copy();
      }

      public Builder copy() {
        return create().mergeFrom(buildPartial());
      }

      public BatteryChange build() {
        BatteryChange result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      public BatteryChange buildPartial() {
        BatteryChange result = new BatteryChange(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.level_ = level_;
        result.bitField0 = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(BatteryChange other) {
        if (other == BatteryChange.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasLevel()) {
          setLevel(other.getLevel());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }


      private long timestamp_ ;
      public Builder setTimestamp(long value) {
        bitField0 |= 0x00000001;
        timestamp_ = value;

        return this;
      }

      private int level_ ;
      public Builder setLevel(int value) {
        bitField0 |= 0x00000002;
        level_ = value;

        return this;
      }
    }

    static {
      defaultInstance = new BatteryChange(true);
      defaultInstance.initFields();
    }
  }

  /**
   * These marker interfaces have no members. Each message and its builder implement the matching
   * one.
   */
  public interface BatteryChangeOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface CellInfoOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface WifiNetworkOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ProfileOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface SnapshotOrBuilder extends
      MessageLiteOrBuilder {
  }
}
