package com.avast.android.offerwall.internal.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the offerwall protobuf lite message types and their OrBuilder interfaces. It
 * has no state of its own.
 */
public final class OfferwallProto {

  /**
   * Immutable lite message of client parameters, read back through PARSER. Each optional field has
   * a presence bit in one of the bitFieldN_ words.
   */
  public static final class ClientParameters extends
      GeneratedMessageLite implements
      ClientParametersOrBuilder {
    /**
     * Shared parser that reads a ClientParameters from a CodedInputStream. It is a static field,
     * so every caller uses the same instance.
     */
    public static Parser<ClientParameters> PARSER =
        new AbstractParser() {
      @Override
      public ClientParameters parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        // parsePartialFrom does not check for required fields. All reading is done in the
        // ClientParameters stream constructor.
        return new ClientParameters(input, extensionRegistry);
      }
    };

    /**
     * Built with the boolean constructor and never parsed, so it holds the defaults. It is created
     * once when the class loads and then shared.
     */
    private static final ClientParameters defaultInstance = new ClientParameters(true);

    /**
     * -1 means the encoded size of the repeated pageIds field has not been computed yet. Any value
     * of 0 or more is a cached result.
     */
    private int pageIdsMemoizedSerializedSize = -1;
    /**
     * Same sentinel for listA_: -1 until the size is worked out.
     */
    private int listAMemoizedSerializedSize = -1;
    /**
     * Presence bits for the message's fields. The flags run on into bitField1_ through bitField6_,
     * 32 per int.
     */
    private int bitField0_;
    private long cacheTtlMs_;
    private LazyStringList pageUrls_;
    private List<Integer> pageIds_;
    private List<Integer> listA_;
    private long cacheSizeLimit_;
    private long refreshIntervalMs_;
    private long maxRetries_;
    private long retryDelayMs_;
    private long pageSizeLimit_;
    private long timeoutMs_;
    private long connectTimeoutMs_;
    /**
     * Text fields are typed Object, as in protobuf lite generated code, so a field can hold a
     * String or the raw bytes read for it.
     */
    private Object language_;
    private Object region_;
    private long readTimeoutMs_;
    private long writeTimeoutMs_;
    private long requestBudget_;
    private Object labelA_;
    private long sessionLimit_;
    private long sessionTtlMs_;
    private long featureFlagsA_;
    private long featureFlagsB_;
    private long featureFlagsC_;
    private long featureFlagsD_;
    private Object labelB_;
    private long featureFlagsE_;
    private Object labelC_;
    private Object labelD_;
    private long featureFlagsF_;
    private long featureFlagsG_;
    private Object labelE_;
    private Object labelF_;
    private Object labelG_;
    private long featureFlagsH_;
    private Object labelH_;
    private long featureFlagsI_;
    private int bitField1_;
    private long featureFlagsJ_;
    private Object labelI_;
    private long featureFlagsK_;
    private long featureFlagsL_;
    private long featureFlagsM_;
    private long featureFlagsN_;
    private long featureFlagsO_;
    private long featureFlagsP_;
    private long featureFlagsQ_;
    private long featureFlagsR_;
    private long featureFlagsS_;
    private long featureFlagsT_;
    private Object labelJ_;
    private Object labelK_;
    private long featureFlagsU_;
    private long featureFlagsV_;
    private long featureFlagsW_;
    private Object labelL_;
    private Object labelM_;
    private Object labelN_;
    private long featureFlagsX_;
    private Object labelO_;
    private Object labelP_;
    private long featureFlagsY_;
    private Object labelQ_;
    private Object labelR_;
    private Object labelS_;
    private Object labelT_;
    private Object labelU_;
    private Object labelV_;
    private Object labelW_;
    private long featureFlagsZ_;
    private int bitField2_;
    private long tuningA_;
    private Object labelX_;
    private long tuningB_;
    private long tuningC_;
    private Object labelZ_;
    private Object labelAa_;
    private Object labelAb_;
    private Object labelAc_;
    private long tuningF_;
    private long tuningG_;
    private long tuningH_;
    private long tuningI_;
    private long tuningK_;
    private long tuningM_;
    private long tuningN_;
    private Object labelAd_;
    private long tuningO_;
    private Object labelAe_;
    private long tuningP_;
    private long tuningR_;
    private long tuningS_;
    private long tuningV_;
    private int bitField3_;
    private Object labelAf_;
    private Object labelAg_;
    private long tuningX_;
    private Object labelAh_;
    private long tuningY_;
    private Object labelAi_;
    private Object locale_;
    private long tuningAb_;
    private Object labelAj_;
    private long tuningAc_;
    private long tuningAd_;
    private long tuningAe_;
    private Object labelAk_;
    private long tuningAf_;
    private long tuningAh_;
    private long tuningAi_;
    private int bitField4_;
    private Object labelAl_;
    private Object labelAm_;
    private Object labelAn_;
    private Object labelAo_;
    private long tuningAm_;
    private Object labelAp_;
    private int bitField5_;
    private int bitField6_;

    /**
     * Mutable builder for ClientParameters. It keeps its own fields and presence words, separate
     * from any message built from it. Setters return this so calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements
        ClientParametersOrBuilder {
      private long featureFlagsB_;
      private long featureFlagsD_;
      private long featureFlagsE_;
      private long featureFlagsF_;
      private long featureFlagsG_;
      private long featureFlagsH_;
      private long featureFlagsI_;
      private long featureFlagsJ_;
      private long featureFlagsK_;
      private long featureFlagsL_;
      private long featureFlagsM_;
      private long featureFlagsN_;
      private long featureFlagsO_;
      private long featureFlagsP_;
      private long featureFlagsR_;
      private int bitField0_;
      private long tuningD_;
      private long tuningE_;
      private long tuningF_;
      private long tuningG_;
      private long tuningH_;
      private long tuningI_;
      private long tuningJ_;
      private long tuningK_;
      private long tuningL_;
      private long tuningM_;
      private long tuningN_;
      private long tuningO_;
      private long tuningP_;
      private long tuningQ_;
      private long tuningR_;
      private long tuningS_;
      private long tuningT_;
      private long featureFlagsS_;
      private long featureFlagsT_;
      private long featureFlagsU_;
      private long featureFlagsW_;
      private long featureFlagsX_;
      private long featureFlagsY_;
      private long featureFlagsZ_;
      private long tuningA_;
      private long tuningB_;
      private long tuningC_;
      private int bitField1_;
      private long tuningAk_;
      private long tuningAl_;
      private long tuningAm_;
      private long tuningAn_;
      private long tuningAo_;
      private long tuningAp_;
      private long tuningU_;
      private long tuningV_;
      private long tuningW_;
      private long tuningX_;
      private long tuningY_;
      private long tuningZ_;
      private long tuningAa_;
      private long tuningAb_;
      private long tuningAc_;
      private long tuningAd_;
      private long tuningAf_;
      private long tuningAg_;
      private long tuningAh_;
      private long tuningAi_;
      private long tuningAj_;
      private int bitField2_;
      private int bitField3_;
      private int bitField4_;
      private int bitField5_;
      private int bitField6_;
      private long cacheTtlMs_;
      private long refreshIntervalMs_;
      private long retryDelayMs_;
      private long pageSizeLimit_;
      private long timeoutMs_;
      private long connectTimeoutMs_;
      private long readTimeoutMs_;
      private long writeTimeoutMs_;
      private long requestBudget_;
      private long sessionLimit_;
      private long sessionTtlMs_;
      private long featureFlagsA_;
      /**
       * These initial values are what the builder holds while a field's presence bit is clear.
       * Fields without an initializer start at 0, "" or false.
       */
      private long cacheSizeLimit_ = 10L;
      /**
       * maxRetries_ starts at 2022 rather than 0.
       */
      private long maxRetries_ = 2022L;
      /**
       * All builders start out sharing this one empty list. ensureLanguagesMutable copies it
       * before any change.
       */
      private LazyStringList pageUrls_ = LazyStringArrayList.EMPTY;
      private Object language_ = "en";
      private Object region_ = "en-ww";
      /**
       * This shared empty list cannot be added to. ensureIntListMutable replaces it with an
       * ArrayList first.
       */
      private List<Integer> pageIds_ = Collections.emptyList();
      /**
       * labelA_ defaults to the string "0", not to an empty string.
       */
      private Object labelA_ = "0";
      /**
       * featureFlagsC_ starts at 24, so an unset value reads as 24 rather than 0.
       */
      private long featureFlagsC_ = 24L;
      private Object labelB_ = "";
      private Object labelC_ = "";
      private Object labelD_ = "";
      private Object labelE_ = "";
      private Object labelF_ = "";
      private Object labelG_ = "";
      private Object labelH_ = "";
      private List<Integer> listA_ = Collections.emptyList();
      private Object labelI_ = "";
      private long featureFlagsQ_ = 1L;
      private Object labelJ_ = "";
      private Object labelK_ = "";
      /**
       * featureFlagsV_ starts at -1, so 0 is a value that has to be set explicitly.
       */
      private long featureFlagsV_ = -1L;
      private Object labelL_ = "";
      private Object labelM_ = "";
      private Object labelN_ = "";
      private Object labelO_ = "";
      private Object labelP_ = "";
      private Object labelQ_ = "";
      private Object labelR_ = "";
      private Object labelS_ = "";
      private Object labelT_ = "";
      private Object labelU_ = "";
      private Object labelV_ = "";
      private Object labelW_ = "";
      private Object labelX_ = "";
      private Object labelY_ = "";
      private Object locale_ = "";
      /**
       * tuningAe_ starts at 1, as featureFlagsQ_ does.
       */
      private long tuningAe_ = 1L;
      private Object pageIndex_ = "";

      /**
       * This always returns true, so the builder never reports a missing field. Fields that were
       * never set simply read back as their defaults.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Every setter ORs its own bit into one of the bitFieldN_ words and then stores the value.
       * The bit is what tells an explicitly set value apart from the default, including an
       * explicit 0. For example, after setCacheTtlMs and setMaxRetries, bitField0_ is 0x00000001 |
       * 0x00000008 = 0x00000009. Setting a field again only overwrites the value; the bit is
       * already set.
       */
      public ClientParameters.Builder setCacheTtlMs(long value) {
        bitField0_ |= 0x00000001;
        cacheTtlMs_ = value;

        return this;
      }

      public ClientParameters.Builder setCacheSizeLimit(long value) {
        bitField0_ |= 0x00000002;
        cacheSizeLimit_ = value;

        return this;
      }

      public ClientParameters.Builder setRefreshIntervalMs(long value) {
        bitField0_ |= 0x00000004;
        refreshIntervalMs_ = value;

        return this;
      }

      public ClientParameters.Builder setMaxRetries(long value) {
        bitField0_ |= 0x00000008;
        maxRetries_ = value;

        return this;
      }

      // Used to construct a mutable copy of the string list.
      private void ensureLanguagesMutable() {
        // Bit 0x00000010 of bitField0_ records whether pageUrls_ is already a private copy, not
        // whether a field was set. It shares the word with the setters' presence bits, so no
        // setter may take this bit.
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          // Copy on first write. Before this, pageUrls_ may be the shared
          // LazyStringArrayList.EMPTY, and adding to it would change every builder that still
          // points at it. Later calls find the bit set and reuse the copy.
          pageUrls_ = new LazyStringArrayList(pageUrls_);
          bitField0_ |= 0x00000010;
         }
      }

      public ClientParameters.Builder setRetryDelayMs(long value) {
        bitField0_ |= 0x00000020;
        retryDelayMs_ = value;

        return this;
      }

      public ClientParameters.Builder setPageSizeLimit(long value) {
        bitField0_ |= 0x00000040;
        pageSizeLimit_ = value;

        return this;
      }

      public ClientParameters.Builder setTimeoutMs(long value) {
        bitField0_ |= 0x00000080;
        timeoutMs_ = value;

        return this;
      }

      public ClientParameters.Builder setConnectTimeoutMs(long value) {
        bitField0_ |= 0x00000100;
        connectTimeoutMs_ = value;

        return this;
      }

      public ClientParameters.Builder setLanguage(String value) {
        // A null language is refused with NullPointerException. language_ therefore holds either
        // its "en" default or a non-null String, and the presence bit is never set for a null.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        language_ = value;

        return this;
      }

      // Used to construct a mutable copy of the integer list.
      private void ensureIntListMutable() {
        // Bit 0x00000800 marks pageIds_ as already copied. Setting it a second time would skip the
        // copy, so only this method may set it.
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          // After this copy, pageIds_ no longer points at the shared Collections.emptyList(),
          // which cannot be added to.
          pageIds_ = new ArrayList<Integer>(pageIds_);
          bitField0_ |= 0x00000800;
         }
      }

      public ClientParameters.Builder setReadTimeoutMs(long value) {
        bitField0_ |= 0x00001000;
        readTimeoutMs_ = value;

        return this;
      }

      public ClientParameters.Builder setWriteTimeoutMs(long value) {
        bitField0_ |= 0x00002000;
        writeTimeoutMs_ = value;

        return this;
      }

      public ClientParameters.Builder setRequestBudget(long value) {
        bitField0_ |= 0x00004000;
        requestBudget_ = value;

        return this;
      }

      public ClientParameters.Builder setSessionLimit(long value) {
        // The bit after setRequestBudget's 0x00004000, which is 0x00008000, is skipped here. A new
        // setter has to take a bit that no setter or ensure method in the same word already uses.
        bitField0_ |= 0x00010000;
        sessionLimit_ = value;

        return this;
      }

      public ClientParameters.Builder setSessionTtlMs(long value) {
        bitField0_ |= 0x00020000;
        sessionTtlMs_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsA(long value) {
        bitField0_ |= 0x00040000;
        featureFlagsA_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsB(long value) {
        bitField0_ |= 0x00080000;
        featureFlagsB_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsC(long value) {
        bitField0_ |= 0x00100000;
        featureFlagsC_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsD(long value) {
        bitField0_ |= 0x00200000;
        featureFlagsD_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsE(long value) {
        bitField0_ |= 0x00800000;
        featureFlagsE_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsF(long value) {
        bitField0_ |= 0x04000000;
        featureFlagsF_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsG(long value) {
        bitField0_ |= 0x08000000;
        featureFlagsG_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsH(long value) {
        // 0x80000000 is the sign bit of an int, so after this call bitField0_ is negative.
        // Presence checks must mask and compare, as the ensure methods do, and never test the word
        // with > 0.
        bitField0_ |= 0x80000000;
        featureFlagsH_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsI(long value) {
        // Presence bits go on in bitField1_ because bitField0_ used its top bit in
        // setFeatureFlagsH. Each word holds 32 flags, so which word a field uses depends on its
        // place in the sequence.
        bitField1_ |= 0x00000002;
        featureFlagsI_ = value;

        return this;
      }

      // Used to construct a mutable copy of the integer list.
      private void ensureStringListMutable() {
        // Bit 0x00000004 of bitField1_ guards the copy of listA_. The gap between setFeatureFlagsI
        // at 0x00000002 and setFeatureFlagsJ at 0x00000008 is this bit.
        if (!((bitField1_ & 0x00000004) == 0x00000004)) {
          listA_ = new ArrayList<Integer>(listA_);
          bitField1_ |= 0x00000004;
         }
      }

      public ClientParameters.Builder setFeatureFlagsJ(long value) {
        bitField1_ |= 0x00000008;
        featureFlagsJ_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsK(long value) {
        bitField1_ |= 0x00000020;
        featureFlagsK_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsL(long value) {
        bitField1_ |= 0x00000040;
        featureFlagsL_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsM(long value) {
        bitField1_ |= 0x00000080;
        featureFlagsM_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsN(long value) {
        bitField1_ |= 0x00000100;
        featureFlagsN_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsO(long value) {
        bitField1_ |= 0x00000200;
        featureFlagsO_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsP(long value) {
        bitField1_ |= 0x00000400;
        featureFlagsP_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsQ(long value) {
        bitField1_ |= 0x00000800;
        featureFlagsQ_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsR(long value) {
        bitField1_ |= 0x00001000;
        featureFlagsR_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsS(long value) {
        bitField1_ |= 0x00002000;
        featureFlagsS_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsT(long value) {
        bitField1_ |= 0x00004000;
        featureFlagsT_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsU(long value) {
        bitField1_ |= 0x00020000;
        featureFlagsU_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsV(long value) {
        bitField1_ |= 0x00040000;
        featureFlagsV_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsW(long value) {
        bitField1_ |= 0x00080000;
        featureFlagsW_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsX(long value) {
        bitField1_ |= 0x00800000;
        featureFlagsX_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsY(long value) {
        bitField1_ |= 0x04000000;
        featureFlagsY_ = value;

        return this;
      }

      public ClientParameters.Builder setFeatureFlagsZ(long value) {
        // setFeatureFlagsZ opens bitField2_ at 0x00000004; bits 0x00000001 and 0x00000002 of this
        // word are not set by any setter shown.
        bitField2_ |= 0x00000004;
        featureFlagsZ_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningA(long value) {
        bitField2_ |= 0x00000008;
        tuningA_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningB(long value) {
        bitField2_ |= 0x00000020;
        tuningB_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningC(long value) {
        bitField2_ |= 0x00000040;
        tuningC_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningD(long value) {
        bitField2_ |= 0x00000080;
        tuningD_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningE(long value) {
        bitField2_ |= 0x00000100;
        tuningE_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningF(long value) {
        bitField2_ |= 0x00004000;
        tuningF_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningG(long value) {
        bitField2_ |= 0x00008000;
        tuningG_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningH(long value) {
        bitField2_ |= 0x00010000;
        tuningH_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningI(long value) {
        bitField2_ |= 0x00020000;
        tuningI_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningJ(long value) {
        bitField2_ |= 0x00040000;
        tuningJ_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningK(long value) {
        bitField2_ |= 0x00080000;
        tuningK_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningL(long value) {
        bitField2_ |= 0x00100000;
        tuningL_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningM(long value) {
        bitField2_ |= 0x00200000;
        tuningM_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningN(long value) {
        bitField2_ |= 0x00800000;
        tuningN_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningO(long value) {
        bitField2_ |= 0x02000000;
        tuningO_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningP(long value) {
        bitField2_ |= 0x08000000;
        tuningP_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningQ(long value) {
        bitField2_ |= 0x10000000;
        tuningQ_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningR(long value) {
        bitField2_ |= 0x20000000;
        tuningR_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningS(long value) {
        bitField2_ |= 0x40000000;
        tuningS_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningT(long value) {
        bitField2_ |= 0x80000000;
        tuningT_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningU(long value) {
        bitField3_ |= 0x00000002;
        tuningU_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningV(long value) {
        bitField3_ |= 0x00000004;
        tuningV_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningW(long value) {
        bitField3_ |= 0x00000040;
        tuningW_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningX(long value) {
        bitField3_ |= 0x00000080;
        tuningX_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningY(long value) {
        bitField3_ |= 0x00000200;
        tuningY_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningZ(long value) {
        bitField3_ |= 0x00000800;
        tuningZ_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAa(long value) {
        bitField3_ |= 0x00001000;
        tuningAa_ = value;

        return this;
      }

      /**
       * As with setLanguage, null throws before the bit is set, so a rejected call does not mark
       * locale as present.
       */
      public ClientParameters.Builder setLocale(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField3_ |= 0x00002000;
        locale_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAb(long value) {
        bitField3_ |= 0x00004000;
        tuningAb_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAc(long value) {
        bitField3_ |= 0x00020000;
        tuningAc_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAd(long value) {
        bitField3_ |= 0x00040000;
        tuningAd_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAe(long value) {
        bitField3_ |= 0x00080000;
        tuningAe_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAf(long value) {
        bitField3_ |= 0x00200000;
        tuningAf_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAg(long value) {
        bitField3_ |= 0x00400000;
        tuningAg_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAh(long value) {
        bitField3_ |= 0x00800000;
        tuningAh_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAi(long value) {
        bitField3_ |= 0x01000000;
        tuningAi_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAj(long value) {
        bitField3_ |= 0x02000000;
        tuningAj_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAk(long value) {
        bitField3_ |= 0x08000000;
        tuningAk_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAl(long value) {
        bitField3_ |= 0x10000000;
        tuningAl_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAm(long value) {
        bitField4_ |= 0x00000100;
        tuningAm_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAn(long value) {
        bitField4_ |= 0x00000200;
        tuningAn_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAo(long value) {
        bitField4_ |= 0x00000400;
        tuningAo_ = value;

        return this;
      }

      /**
       * Null throws before bitField4_ changes, so pageIndex_ keeps its "" default and stays
       * unmarked.
       */
      public ClientParameters.Builder setPageIndex(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField4_ |= 0x00000800;
        pageIndex_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAp(long value) {
        bitField4_ |= 0x00001000;
        tuningAp_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAq(long value) {
        bitField4_ |= 0x00400000;
        tuningAq_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAr(long value) {
        bitField4_ |= 0x40000000;
        tuningAr_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAs(long value) {
        // bitField4_ stops at 0x40000000 in setTuningAr, and setTuningAs starts bitField5_ at
        // 0x00000001.
        bitField5_ |= 0x00000001;
        tuningAs_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAt(long value) {
        bitField5_ |= 0x00000002;
        tuningAt_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAu(long value) {
        bitField5_ |= 0x00000008;
        tuningAu_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAv(long value) {
        bitField5_ |= 0x00000010;
        tuningAv_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAw(long value) {
        bitField5_ |= 0x00000020;
        tuningAw_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAx(long value) {
        bitField5_ |= 0x00000040;
        tuningAx_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAy(long value) {
        bitField5_ |= 0x00000080;
        tuningAy_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningAz(long value) {
        bitField5_ |= 0x00000100;
        tuningAz_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBa(long value) {
        bitField5_ |= 0x00000200;
        tuningBa_ = value;

        return this;
      }

      /**
       * Every String setter from here on, as well as addTextListItem, checks for null before
       * touching its bit word.
       */
      public ClientParameters.Builder setTextA(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x00000400;
        textA_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBb(long value) {
        bitField5_ |= 0x00000800;
        tuningBb_ = value;

        return this;
      }

      public ClientParameters.Builder setTextB(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x00001000;
        textB_ = value;

        return this;
      }

      public ClientParameters.Builder setTextC(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x00002000;
        textC_ = value;

        return this;
      }

      public ClientParameters.Builder setTextD(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x00004000;
        textD_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBc(long value) {
        bitField5_ |= 0x00008000;
        tuningBc_ = value;

        return this;
      }

      public ClientParameters.Builder setTextE(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x00010000;
        textE_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBd(long value) {
        bitField5_ |= 0x00020000;
        tuningBd_ = value;

        return this;
      }

      // Used to construct a mutable copy of the string list.
      private void ensureTextListMutable() {
        // Bit 0x00040000 of bitField5_ guards the copy of textList_. No setter in bitField5_ uses
        // it: setTuningBd takes 0x00020000 and setFlagA takes 0x00080000.
        if (!((bitField5_ & 0x00040000) == 0x00040000)) {
          textList_ = new LazyStringArrayList(textList_);
          bitField5_ |= 0x00040000;
         }
      }

      public ClientParameters.Builder addTextListItem(String value) {
        // Null is rejected before the list is copied or changed, so a failed call leaves the
        // builder as it was.
        if (value == null) {
    throw new NullPointerException();
  }
  // This call must come before add. Otherwise the add would go to the shared initial list. Adding
  // the same string twice stores it twice.
  ensureTextListMutable();
        textList_.add(value);

        return this;
      }

      public ClientParameters.Builder setFlagA(boolean value) {
        bitField5_ |= 0x00080000;
        flagA_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBe(long value) {
        bitField5_ |= 0x00200000;
        tuningBe_ = value;

        return this;
      }

      public ClientParameters.Builder setFlagB(boolean value) {
        bitField5_ |= 0x00400000;
        flagB_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBf(long value) {
        bitField5_ |= 0x01000000;
        tuningBf_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBg(long value) {
        bitField5_ |= 0x04000000;
        tuningBg_ = value;

        return this;
      }

      public ClientParameters.Builder setTextF(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField5_ |= 0x10000000;
        textF_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBh(long value) {
        bitField5_ |= 0x20000000;
        tuningBh_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBi(long value) {
        bitField5_ |= 0x40000000;
        tuningBi_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBj(long value) {
        bitField5_ |= 0x80000000;
        tuningBj_ = value;

        return this;
      }

      public ClientParameters.Builder setTextG(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // bitField5_ is full through 0x80000000 (setTuningBj), so setTextG starts bitField6_ at
  // 0x00000001.
  bitField6_ |= 0x00000001;
        textG_ = value;

        return this;
      }

      public ClientParameters.Builder setTextH(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField6_ |= 0x00000002;
        textH_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBk(long value) {
        bitField6_ |= 0x00000004;
        tuningBk_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBl(long value) {
        bitField6_ |= 0x00000008;
        tuningBl_ = value;

        return this;
      }

      public ClientParameters.Builder setTextI(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField6_ |= 0x00000010;
        textI_ = value;

        return this;
      }

      public ClientParameters.Builder setTuningBm(long value) {
        bitField6_ |= 0x00000020;
        tuningBm_ = value;

        return this;
      }

      public ClientParameters.Builder setTextJ(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField6_ |= 0x00000080;
        textJ_ = value;

        return this;
      }
    }
  }

  /**
   * Read-side interface shared by ClientParameters and its Builder. It declares nothing beyond
   * MessageLiteOrBuilder.
   */
  public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {}
}
