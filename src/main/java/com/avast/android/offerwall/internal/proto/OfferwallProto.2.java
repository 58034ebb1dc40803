package com.avast.android.offerwall.internal.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OfferwallProto {

    public interface ClientParametersOrBuilder extends MessageLiteOrBuilder {}

    public static final class ClientParameters extends
            GeneratedMessageLite implements
            ClientParametersOrBuilder {
        // Reads the message field by field; unknown tags are skipped, repeated fields are sealed at the end.
        private ClientParameters(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            try {
              // initFields runs before any tag is read, so fields absent from the input keep the
              // values it sets.
              initFields();
              // These three words only record which repeated fields got a fresh list in this
              // parse. They are not presence bits and are read again only in the finally block.
              int mutable_bitField0_ = 0;
              int mutable_bitField1_ = 0;
              int mutable_bitField2_ = 0;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  // Each tag packs field number and wire type as (field << 3) | type. So tag 8 is
                  // field 1 with type 0, and tag 2634 is field 329 with type 2. The default branch
                  // sits first in the source but still only takes tags that no case names. Every
                  // tag here from 128 up takes two bytes on the wire; readTag handles that.
                  switch (tag) {
                    // readTag returns 0 at the end of the input or of a pushed limit, which is the
                    // normal way out of the loop.
                    case 0:
                      done = true;
                      break;
                    default: {
                      // Tags that match no case land here. That includes a known field number sent
                      // with another wire type, such as tag 10 for field 1 (10 >> 3 = 1, wire type
                      // 2). A false result means an end-group tag was read, which also ends this
                      // message.
                      if (!parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                      }
                      break;
                    }
                    case 8: {
                      // A singular field that appears more than once keeps the last value read;
                      // its presence bit just stays set. Bits follow case order, one per singular
                      // field, 32 per word. bitField0_ takes 0x1 through 0x80000000, then
                      // bitField1_ starts again at 0x1.
                      bitField0_ |= 0x00000001;
                      int64Field1_ = input.e();
                      break;
                    }
                    case 16: {
                      bitField0_ |= 0x00000002;
                      int64Field2_ = input.e();
                      break;
                    }
                    case 24: {
                      bitField0_ |= 0x00000004;
                      int64Field3_ = input.e();
                      break;
                    }
                    case 32: {
                      bitField0_ |= 0x00000008;
                      int64Field4_ = input.e();
                      break;
                    }
                    case 42: {
                      // Tag 42 is field 5 with wire type 2 (42 >> 3 = 5, 42 & 7 = 2). Each
                      // occurrence appends one element, so repeats accumulate instead of
                      // overwriting. The list is allocated on the first element only, and bit 0x10
                      // of mutable_bitField0_ records that. That word is separate from bitField0_,
                      // where bit 0x10 marks int64Field6_.
                      if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                        stringList_ = new com.google.protobuf.LazyStringArrayList();
                        mutable_bitField0_ |= 0x00000010;
                      }
                      stringList_.add(input.readBytes());
                      break;
                    }
                    case 48: {
                      bitField0_ |= 0x00000010;
                      int64Field6_ = input.e();
                      break;
                    }
                    case 56: {
                      bitField0_ |= 0x00000020;
                      int64Field7_ = input.e();
                      break;
                    }
                    case 64: {
                      bitField0_ |= 0x00000040;
                      int64Field8_ = input.e();
                      break;
                    }
                    case 72: {
                      bitField0_ |= 0x00000080;
                      int64Field9_ = input.e();
                      break;
                    }
                    case 82: {
                      bitField0_ |= 0x00000100;
                      // The bytes are kept exactly as read. Nothing here checks that they are
                      // valid UTF-8, so any byte sequence is accepted.
                      textValue17_ = input.readBytes();
                      break;
                    }
                    case 90: {
                      bitField0_ |= 0x00000200;
                      textValue18_ = input.readBytes();
                      break;
                    }
                    case 96: {
                      // Tag 96 is field 12 with wire type 0, one element per tag. Tag 98 below is
                      // the same field as a packed run. Both feed intList_, so a stream may mix
                      // the two forms and elements keep arrival order. Mutable bit 0x800 is
                      // separate from bit 0x800 of bitField0_, which marks int64Field14_.
                      if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                        intList_ = new java.util.ArrayList<java.lang.Integer>();
                        mutable_bitField0_ |= 0x00000800;
                      }
                      intList_.add(input.f());
                      break;
                    }
                    case 98: {
                      // The packed form carries a byte length, then the elements back to back.
                      // pushLimit confines reads to that length, so the loop stops at the end of
                      // the run. popLimit then restores the outer limit. If the limit were left in
                      // place, readTag would return 0 at it and the rest of the message would be
                      // dropped. The list is allocated only if the run is non-empty, so a
                      // zero-length run adds nothing and leaves the mutable bit clear.
                      int length = input.l();
                      int limit = input.pushLimit(length);
                      if (!((mutable_bitField0_ & 0x00000800) == 0x00000800) && input.getBytesUntilLimit() > 0) {
                        intList_ = new java.util.ArrayList<java.lang.Integer>();
                        mutable_bitField0_ |= 0x00000800;
                      }
                      while (input.getBytesUntilLimit() > 0) {
                        intList_.add(input.f());
                      }
                      input.popLimit(limit);
                      break;
                    }
                    case 104: {
                      bitField0_ |= 0x00000400;
                      int64Field13_ = input.e();
                      break;
                    }
                    case 112: {
                      bitField0_ |= 0x00000800;
                      int64Field14_ = input.e();
                      break;
                    }
                    case 120: {
                      bitField0_ |= 0x00001000;
                      int64Field15_ = input.e();
                      break;
                    }
                    case 130: {
                      bitField0_ |= 0x00002000;
                      textValue22_ = input.readBytes();
                      break;
                    }
                    case 136: {
                      bitField0_ |= 0x00004000;
                      int64Field17_ = input.e();
                      break;
                    }
                    case 144: {
                      bitField0_ |= 0x00008000;
                      int64Field18_ = input.e();
                      break;
                    }
                    case 152: {
                      bitField0_ |= 0x00010000;
                      int64Field19_ = input.e();
                      break;
                    }
                    case 160: {
                      bitField0_ |= 0x00020000;
                      int64Field20_ = input.e();
                      break;
                    }
                    case 168: {
                      bitField0_ |= 0x00040000;
                      int64Field21_ = input.e();
                      break;
                    }
                    case 176: {
                      bitField0_ |= 0x00080000;
                      int64Field22_ = input.e();
                      break;
                    }
                    case 186: {
                      bitField0_ |= 0x00100000;
                      textValue29_ = input.readBytes();
                      break;
                    }
                    case 192: {
                      bitField0_ |= 0x00200000;
                      int64Field24_ = input.e();
                      break;
                    }
                    case 202: {
                      bitField0_ |= 0x00400000;
                      textValue31_ = input.readBytes();
                      break;
                    }
                    case 210: {
                      bitField0_ |= 0x00800000;
                      textValue32_ = input.readBytes();
                      break;
                    }
                    case 216: {
                      bitField0_ |= 0x01000000;
                      int64Field27_ = input.e();
                      break;
                    }
                    case 224: {
                      bitField0_ |= 0x02000000;
                      int64Field28_ = input.e();
                      break;
                    }
                    case 234: {
                      bitField0_ |= 0x04000000;
                      textValue35_ = input.readBytes();
                      break;
                    }
                    case 242: {
                      bitField0_ |= 0x08000000;
                      textValue36_ = input.readBytes();
                      break;
                    }
                    case 250: {
                      bitField0_ |= 0x10000000;
                      textValue37_ = input.readBytes();
                      break;
                    }
                    case 256: {
                      bitField0_ |= 0x20000000;
                      int64Field32_ = input.e();
                      break;
                    }
                    case 266: {
                      bitField0_ |= 0x40000000;
                      textValue39_ = input.readBytes();
                      break;
                    }
                    case 272: {
                      bitField0_ |= 0x80000000;
                      int64Field34_ = input.e();
                      break;
                    }
                    case 280: {
                      // Tag 280 is field 35 (280 >> 3) with wire type 0, and tag 282 is the packed
                      // form of the same field. asValues_ uses bit 0x4 of mutable_bitField1_,
                      // while bit 0x4 of bitField1_ marks int64Field38_. The two words must not be
                      // mixed up.
                      if (!((mutable_bitField1_ & 0x00000004) == 0x00000004)) {
                        asValues_ = new java.util.ArrayList<java.lang.Integer>();
                        mutable_bitField1_ |= 0x00000004;
                      }
                      asValues_.add(input.f());
                      break;
                    }
                    case 282: {
                      // Same packed handling as for tag 98: pushLimit bounds the run, an empty run
                      // allocates nothing, and popLimit must follow the loop.
                      int length = input.l();
                      int limit = input.pushLimit(length);
                      if (!((mutable_bitField1_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                        asValues_ = new java.util.ArrayList<java.lang.Integer>();
                        mutable_bitField1_ |= 0x00000004;
                      }
                      while (input.getBytesUntilLimit() > 0) {
                        asValues_.add(input.f());
                      }
                      input.popLimit(limit);
                      break;
                    }
                    case 288: {
                      bitField1_ |= 0x00000001;
                      int64Field36_ = input.e();
                      break;
                    }
                    case 298: {
                      bitField1_ |= 0x00000002;
                      textValue43_ = input.readBytes();
                      break;
                    }
                    case 304: {
                      bitField1_ |= 0x00000004;
                      int64Field38_ = input.e();
                      break;
                    }
                    case 312: {
                      bitField1_ |= 0x00000008;
                      int64Field39_ = input.e();
                      break;
                    }
                    case 320: {
                      bitField1_ |= 0x00000010;
                      int64Field40_ = input.e();
                      break;
                    }
                    // Tag 328 is field 41, yet it fills int64Field25_ and bit 0x20 of bitField1_.
                    // Names here do not follow the field number, so go by the tag when tracing a
                    // field. Tag 344 (field 43, int64Field26_) and tag 408 (field 51,
                    // int64Field57_) work the same way.
                    case 328: {
                      bitField1_ |= 0x00000020;
                      int64Field25_ = input.e();
                      break;
                    }
                    case 336: {
                      bitField1_ |= 0x00000040;
                      int64Field42_ = input.e();
                      break;
                    }
                    case 344: {
                      bitField1_ |= 0x00000080;
                      int64Field26_ = input.e();
                      break;
                    }
                    case 352: {
                      bitField1_ |= 0x00000100;
                      int64Field44_ = input.e();
                      break;
                    }
                    case 360: {
                      bitField1_ |= 0x00000200;
                      int64Field45_ = input.e();
                      break;
                    }
                    case 368: {
                      bitField1_ |= 0x00000400;
                      int64Field46_ = input.e();
                      break;
                    }
                    case 376: {
                      bitField1_ |= 0x00000800;
                      int64Field47_ = input.e();
                      break;
                    }
                    case 386: {
                      bitField1_ |= 0x00001000;
                      textValue54_ = input.readBytes();
                      break;
                    }
                    case 394: {
                      bitField1_ |= 0x00002000;
                      textValue55_ = input.readBytes();
                      break;
                    }
                    case 400: {
                      bitField1_ |= 0x00004000;
                      int64Field50_ = input.e();
                      break;
                    }
                    case 408: {
                      bitField1_ |= 0x00008000;
                      int64Field57_ = input.e();
                      break;
                    }
                    case 416: {
                      bitField1_ |= 0x00010000;
                      int64Field52_ = input.e();
                      break;
                    }
                    case 426: {
                      bitField1_ |= 0x00020000;
                      textValue59_ = input.readBytes();
                      break;
                    }
                    case 434: {
                      bitField1_ |= 0x00040000;
                      textValue60_ = input.readBytes();
                      break;
                    }
                    case 442: {
                      bitField1_ |= 0x00080000;
                      textValue61_ = input.readBytes();
                      break;
                    }
                    case 448: {
                      bitField1_ |= 0x00100000;
                      int64Field56_ = input.e();
                      break;
                    }
                    case 458: {
                      bitField1_ |= 0x00200000;
                      textValue63_ = input.readBytes();
                      break;
                    }
                    case 466: {
                      bitField1_ |= 0x00400000;
                      textValue64_ = input.readBytes();
                      break;
                    }
                    case 472: {
                      bitField1_ |= 0x00800000;
                      int64Field59_ = input.e();
                      break;
                    }
                    case 482: {
                      bitField1_ |= 0x01000000;
                      textValue66_ = input.readBytes();
                      break;
                    }
                    case 490: {
                      bitField1_ |= 0x02000000;
                      textValue67_ = input.readBytes();
                      break;
                    }
                    case 498: {
                      bitField1_ |= 0x04000000;
                      textValue68_ = input.readBytes();
                      break;
                    }
                    case 506: {
                      bitField1_ |= 0x08000000;
                      textValue69_ = input.readBytes();
                      break;
                    }
                    case 514: {
                      bitField1_ |= 0x10000000;
                      textValue70_ = input.readBytes();
                      break;
                    }
                    case 522: {
                      bitField1_ |= 0x20000000;
                      textValue71_ = input.readBytes();
                      break;
                    }
                    case 530: {
                      bitField1_ |= 0x40000000;
                      textValue72_ = input.readBytes();
                      break;
                    }
                    case 536: {
                      bitField1_ |= 0x80000000;
                      int64Field67_ = input.e();
                      break;
                    }
                    case 544: {
                      bitField2_ |= 0x00000001;
                      int64Field68_ = input.e();
                      break;
                    }
                    case 554: {
                      bitField2_ |= 0x00000002;
                      textValue76_ = input.readBytes();
                      break;
                    }
                    case 560: {
                      bitField2_ |= 0x00000004;
                      int64Field70_ = input.e();
                      break;
                    }
                    case 568: {
                      bitField2_ |= 0x00000008;
                      int64Field71_ = input.e();
                      break;
                    }
                    case 576: {
                      bitField2_ |= 0x00000010;
                      int64Field72_ = input.e();
                      break;
                    }
                    case 584: {
                      bitField2_ |= 0x00000020;
                      int64Field73_ = input.e();
                      break;
                    }
                    case 602: {
                      bitField2_ |= 0x00000040;
                      param49_ = input.readBytes();
                      break;
                    }
                    case 610: {
                      bitField2_ |= 0x00000080;
                      param50_ = input.readBytes();
                      break;
                    }
                    case 618: {
                      bitField2_ |= 0x00000100;
                      param51_ = input.readBytes();
                      break;
                    }
                    case 626: {
                      bitField2_ |= 0x00000200;
                      param52_ = input.readBytes();
                      break;
                    }
                    case 634: {
                      bitField2_ |= 0x00000400;
                      param53_ = input.readBytes();
                      break;
                    }
                    case 640: {
                      bitField2_ |= 0x00000800;
                      int64Field80_ = input.e();
                      break;
                    }
                    case 648: {
                      bitField2_ |= 0x00001000;
                      int64Field81_ = input.e();
                      break;
                    }
                    case 656: {
                      bitField2_ |= 0x00002000;
                      int64Field82_ = input.e();
                      break;
                    }
                    case 664: {
                      bitField2_ |= 0x00004000;
                      int64Field83_ = input.e();
                      break;
                    }
                    case 672: {
                      bitField2_ |= 0x00008000;
                      int64Field84_ = input.e();
                      break;
                    }
                    case 680: {
                      bitField2_ |= 0x00010000;
                      int64Field85_ = input.e();
                      break;
                    }
                    case 688: {
                      bitField2_ |= 0x00020000;
                      int64Field86_ = input.e();
                      break;
                    }
                    case 704: {
                      bitField2_ |= 0x00040000;
                      int64Field88_ = input.e();
                      break;
                    }
                    case 714: {
                      bitField2_ |= 0x00080000;
                      textValue94_ = input.readBytes();
                      break;
                    }
                    case 720: {
                      bitField2_ |= 0x00100000;
                      int64Field90_ = input.e();
                      break;
                    }
                    case 730: {
                      bitField2_ |= 0x00200000;
                      param58_ = input.readBytes();
                      break;
                    }
                    case 736: {
                      bitField2_ |= 0x00400000;
                      int64Field92_ = input.e();
                      break;
                    }
                    case 746: {
                      bitField2_ |= 0x00800000;
                      param60_ = input.readBytes();
                      break;
                    }
                    case 752: {
                      bitField2_ |= 0x01000000;
                      int64Field94_ = input.e();
                      break;
                    }
                    case 760: {
                      bitField2_ |= 0x02000000;
                      int64Field95_ = input.e();
                      break;
                    }
                    case 768: {
                      bitField2_ |= 0x04000000;
                      int64Field96_ = input.e();
                      break;
                    }
                    case 776: {
                      bitField2_ |= 0x08000000;
                      int64Field97_ = input.e();
                      break;
                    }
                    case 784: {
                      bitField2_ |= 0x10000000;
                      int64Field98_ = input.e();
                      break;
                    }
                    case 794: {
                      bitField2_ |= 0x20000000;
                      param68_ = input.readBytes();
                      break;
                    }
                    case 800: {
                      bitField2_ |= 0x40000000;
                      int64Field100_ = input.e();
                      break;
                    }
                    case 808: {
                      bitField2_ |= 0x80000000;
                      int64Field101_ = input.e();
                      break;
                    }
                    case 818: {
                      bitField3_ |= 0x00000001;
                      param71_ = input.readBytes();
                      break;
                    }
                    case 826: {
                      bitField3_ |= 0x00000002;
                      param72_ = input.readBytes();
                      break;
                    }
                    case 834: {
                      bitField3_ |= 0x00000004;
                      param73_ = input.readBytes();
                      break;
                    }
                    case 848: {
                      bitField3_ |= 0x00000008;
                      int64Field106_ = input.e();
                      break;
                    }
                    case 856: {
                      bitField3_ |= 0x00000010;
                      int64Field107_ = input.e();
                      break;
                    }
                    case 866: {
                      bitField3_ |= 0x00000020;
                      param76_ = input.readBytes();
                      break;
                    }
                    case 872: {
                      bitField3_ |= 0x00000040;
                      int64Field109_ = input.e();
                      break;
                    }
                    case 882: {
                      bitField3_ |= 0x00000080;
                      param78_ = input.readBytes();
                      break;
                    }
                    case 888: {
                      bitField3_ |= 0x00000100;
                      int64Field111_ = input.e();
                      break;
                    }
                    case 896: {
                      bitField3_ |= 0x00000200;
                      int64Field112_ = input.e();
                      break;
                    }
                    case 906: {
                      bitField3_ |= 0x00000400;
                      param81_ = input.readBytes();
                      break;
                    }
                    case 912: {
                      bitField3_ |= 0x00000800;
                      int64Field114_ = input.e();
                      break;
                    }
                    case 922: {
                      bitField3_ |= 0x00001000;
                      param83_ = input.readBytes();
                      break;
                    }
                    case 930: {
                      bitField3_ |= 0x00002000;
                      param84_ = input.readBytes();
                      break;
                    }
                    case 936: {
                      bitField3_ |= 0x00004000;
                      int64Field117_ = input.e();
                      break;
                    }
                    case 944: {
                      bitField3_ |= 0x00008000;
                      int64Field118_ = input.e();
                      break;
                    }
                    case 960: {
                      bitField3_ |= 0x00010000;
                      int64Field120_ = input.e();
                      break;
                    }
                    case 1002: {
                      bitField3_ |= 0x00020000;
                      param88_ = input.readBytes();
                      break;
                    }
                    case 1008: {
                      bitField3_ |= 0x00040000;
                      int64Field126_ = input.e();
                      break;
                    }
                    case 1016: {
                      bitField3_ |= 0x00080000;
                      int64Field127_ = input.e();
                      break;
                    }
                    case 1024: {
                      bitField3_ |= 0x00100000;
                      int64Field128_ = input.e();
                      break;
                    }
                    case 1032: {
                      bitField3_ |= 0x00200000;
                      int64Field129_ = input.e();
                      break;
                    }
                    case 1040: {
                      bitField3_ |= 0x00400000;
                      int64Field130_ = input.e();
                      break;
                    }
                    case 1050: {
                      bitField3_ |= 0x00800000;
                      param94_ = input.readBytes();
                      break;
                    }
                    case 1056: {
                      bitField3_ |= 0x01000000;
                      int64Field132_ = input.e();
                      break;
                    }
                    case 1064: {
                      bitField3_ |= 0x02000000;
                      int64Field133_ = input.e();
                      break;
                    }
                    case 1074: {
                      bitField3_ |= 0x04000000;
                      param97_ = input.readBytes();
                      break;
                    }
                    case 1082: {
                      bitField3_ |= 0x08000000;
                      param98_ = input.readBytes();
                      break;
                    }
                    case 1090: {
                      bitField3_ |= 0x10000000;
                      param99_ = input.readBytes();
                      break;
                    }
                    case 1098: {
                      bitField3_ |= 0x20000000;
                      param100_ = input.readBytes();
                      break;
                    }
                    case 1106: {
                      bitField3_ |= 0x40000000;
                      param101_ = input.readBytes();
                      break;
                    }
                    case 1114: {
                      bitField3_ |= 0x80000000;
                      param102_ = input.readBytes();
                      break;
                    }
                    case 1122: {
                      bitField4_ |= 0x00000001;
                      param103_ = input.readBytes();
                      break;
                    }
                    case 1130: {
                      bitField4_ |= 0x00000002;
                      param104_ = input.readBytes();
                      break;
                    }
                    case 1138: {
                      bitField4_ |= 0x00000004;
                      param105_ = input.readBytes();
                      break;
                    }
                    case 1146: {
                      bitField4_ |= 0x00000008;
                      param106_ = input.readBytes();
                      break;
                    }
                    case 1154: {
                      bitField4_ |= 0x00000010;
                      param107_ = input.readBytes();
                      break;
                    }
                    case 1168: {
                      bitField4_ |= 0x00000020;
                      int64Field146_ = input.e();
                      break;
                    }
                    case 1272: {
                      bitField4_ |= 0x00000040;
                      int64Field159_ = input.e();
                      break;
                    }
                    case 1288: {
                      bitField4_ |= 0x00000080;
                      int64Field161_ = input.e();
                      break;
                    }
                    case 1306: {
                      bitField4_ |= 0x00000100;
                      param111_ = input.readBytes();
                      break;
                    }
                    case 1352: {
                      bitField4_ |= 0x00000200;
                      int64Field169_ = input.e();
                      break;
                    }
                    case 1362: {
                      bitField4_ |= 0x00000400;
                      param113_ = input.readBytes();
                      break;
                    }
                    case 1370: {
                      bitField4_ |= 0x00000800;
                      param114_ = input.readBytes();
                      break;
                    }
                    case 1378: {
                      bitField4_ |= 0x00001000;
                      param115_ = input.readBytes();
                      break;
                    }
                    case 1386: {
                      bitField4_ |= 0x00002000;
                      param116_ = input.readBytes();
                      break;
                    }
                    case 1394: {
                      bitField4_ |= 0x00004000;
                      param117_ = input.readBytes();
                      break;
                    }
                    case 1402: {
                      bitField4_ |= 0x00008000;
                      param118_ = input.readBytes();
                      break;
                    }
                    case 1410: {
                      bitField4_ |= 0x00010000;
                      param119_ = input.readBytes();
                      break;
                    }
                    case 1418: {
                      bitField4_ |= 0x00020000;
                      param120_ = input.readBytes();
                      break;
                    }
                    case 1498: {
                      bitField4_ |= 0x00040000;
                      param135_ = input.readBytes();
                      break;
                    }
                    case 1616: {
                      bitField4_ |= 0x00080000;
                      int64Field202_ = input.e();
                      break;
                    }
                    case 1626: {
                      bitField4_ |= 0x00100000;
                      param138_ = input.readBytes();
                      break;
                    }
                    case 1634: {
                      bitField4_ |= 0x00200000;
                      param139_ = input.readBytes();
                      break;
                    }
                    case 1642: {
                      bitField4_ |= 0x00400000;
                      param140_ = input.readBytes();
                      break;
                    }
                    case 1650: {
                      bitField4_ |= 0x00800000;
                      param141_ = input.readBytes();
                      break;
                    }
                    case 1658: {
                      bitField4_ |= 0x01000000;
                      param142_ = input.readBytes();
                      break;
                    }
                    case 1666: {
                      bitField4_ |= 0x02000000;
                      param143_ = input.readBytes();
                      break;
                    }
                    case 1690: {
                      bitField4_ |= 0x04000000;
                      param146_ = input.readBytes();
                      break;
                    }
                    case 1856: {
                      bitField4_ |= 0x08000000;
                      int64Field232_ = input.e();
                      break;
                    }
                    case 1866: {
                      bitField4_ |= 0x10000000;
                      param149_ = input.readBytes();
                      break;
                    }
                    case 1896: {
                      bitField4_ |= 0x20000000;
                      int64Field237_ = input.e();
                      break;
                    }
                    case 1904: {
                      bitField4_ |= 0x40000000;
                      int64Field238_ = input.e();
                      break;
                    }
                    case 1922: {
                      bitField4_ |= 0x80000000;
                      param152_ = input.readBytes();
                      break;
                    }
                    case 2248: {
                      bitField5_ |= 0x00000001;
                      int64Field281_ = input.e();
                      break;
                    }
                    case 2256: {
                      bitField5_ |= 0x00000002;
                      int64Field282_ = input.e();
                      break;
                    }
                    case 2272: {
                      bitField5_ |= 0x00000004;
                      int64Field284_ = input.e();
                      break;
                    }
                    case 2288: {
                      bitField5_ |= 0x00000008;
                      int64Field286_ = input.e();
                      break;
                    }
                    case 2296: {
                      bitField5_ |= 0x00000010;
                      int64Field287_ = input.e();
                      break;
                    }
                    case 2312: {
                      bitField5_ |= 0x00000020;
                      int64Field289_ = input.e();
                      break;
                    }
                    case 2320: {
                      bitField5_ |= 0x00000040;
                      int64Field290_ = input.e();
                      break;
                    }
                    case 2346: {
                      bitField5_ |= 0x00000080;
                      param163_ = input.readBytes();
                      break;
                    }
                    case 2352: {
                      bitField5_ |= 0x00000100;
                      int64Field294_ = input.e();
                      break;
                    }
                    case 2362: {
                      bitField5_ |= 0x00000200;
                      param165_ = input.readBytes();
                      break;
                    }
                    case 2370: {
                      bitField5_ |= 0x00000400;
                      param166_ = input.readBytes();
                      break;
                    }
                    case 2378: {
                      bitField5_ |= 0x00000800;
                      textValue185_ = input.readBytes();
                      break;
                    }
                    case 2384: {
                      bitField5_ |= 0x00001000;
                      int64Field298_ = input.e();
                      break;
                    }
                    case 2394: {
                      bitField5_ |= 0x00002000;
                      textValue187_ = input.readBytes();
                      break;
                    }
                    case 2400: {
                      bitField5_ |= 0x00004000;
                      int64Field300_ = input.e();
                      break;
                    }
                    case 2410: {
                      // Tag 2410 is field 301 with wire type 2, and elements append in arrival
                      // order. Its allocation bit is 0x40000 of mutable_bitField2_. That bit has
                      // no relation to bit 0x40000 of bitField2_ (int64Field88_) or of bitField5_.
                      if (!((mutable_bitField2_ & 0x00040000) == 0x00040000)) {
                        stringList2_ = new com.google.protobuf.LazyStringArrayList();
                        mutable_bitField2_ |= 0x00040000;
                      }
                      stringList2_.add(input.readBytes());
                      break;
                    }
                    case 2416: {
                      // readBool turns any non-zero varint into true, so values other than 0 and 1
                      // are still accepted.
                      bitField5_ |= 0x00008000;
                      flagField302_ = input.readBool();
                      break;
                    }
                    case 2426: {
                      bitField5_ |= 0x00010000;
                      param170_ = input.readBytes();
                      break;
                    }
                    case 2448: {
                      bitField5_ |= 0x00020000;
                      int64Field306_ = input.e();
                      break;
                    }
                    case 2456: {
                      bitField5_ |= 0x00040000;
                      flagField307_ = input.readBool();
                      break;
                    }
                    case 2466: {
                      bitField5_ |= 0x00080000;
                      param173_ = input.readBytes();
                      break;
                    }
                    case 2496: {
                      bitField5_ |= 0x00100000;
                      int64Field312_ = input.e();
                      break;
                    }
                    case 2506: {
                      bitField5_ |= 0x00200000;
                      param175_ = input.readBytes();
                      break;
                    }
                    case 2512: {
                      bitField5_ |= 0x00400000;
                      int64Field314_ = input.e();
                      break;
                    }
                    case 2522: {
                      bitField5_ |= 0x00800000;
                      param177_ = input.readBytes();
                      break;
                    }
                    case 2530: {
                      bitField5_ |= 0x01000000;
                      param178_ = input.readBytes();
                      break;
                    }
                    case 2536: {
                      bitField5_ |= 0x02000000;
                      int64Field317_ = input.e();
                      break;
                    }
                    case 2544: {
                      bitField5_ |= 0x04000000;
                      int64Field318_ = input.e();
                      break;
                    }
                    case 2560: {
                      bitField5_ |= 0x08000000;
                      int64Field320_ = input.e();
                      break;
                    }
                    case 2578: {
                      bitField5_ |= 0x10000000;
                      param182_ = input.readBytes();
                      break;
                    }
                    case 2586: {
                      bitField5_ |= 0x20000000;
                      param183_ = input.readBytes();
                      break;
                    }
                    case 2592: {
                      bitField5_ |= 0x40000000;
                      int64Field324_ = input.e();
                      break;
                    }
                    case 2600: {
                      bitField5_ |= 0x80000000;
                      int64Field325_ = input.e();
                      break;
                    }
                    case 2610: {
                      bitField6_ |= 0x00000001;
                      param186_ = input.readBytes();
                      break;
                    }
                    case 2616: {
                      bitField6_ |= 0x00000002;
                      int64Field327_ = input.e();
                      break;
                    }
                    case 2626: {
                      bitField6_ |= 0x00000004;
                      param188_ = input.readBytes();
                      break;
                    }
                    case 2634: {
                      bitField6_ |= 0x00000008;
                      param189_ = input.readBytes();
                      break;
                    }
                  }
                }
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The message built so far travels with the error, so a caller can inspect the
                // fields read before the failure.
                throw e.setUnfinishedMessage(this);
              } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped with the same message text. Every parse error
                // therefore reaches the caller as InvalidProtocolBufferException with the partial
                // message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
              } finally {
                // The finally block runs on success and on every failure, so the message attached
                // by setUnfinishedMessage also has its lists sealed. A list is wrapped only when
                // its mutable bit shows it was allocated during this parse. A list never started
                // keeps the value initFields gave it.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                  stringList_ = new com.google.protobuf.UnmodifiableLazyStringList(stringList_);
                }
                // Collections.unmodifiableList wraps the list rather than copying it. After this
                // assignment the only reference left is the read-only view.
                if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                  intList_ = java.util.Collections.unmodifiableList(intList_);
                }
                if (((mutable_bitField1_ & 0x00000004) == 0x00000004)) {
                  asValues_ = java.util.Collections.unmodifiableList(asValues_);
                }
                if (((mutable_bitField2_ & 0x00040000) == 0x00040000)) {
                  stringList2_ = new com.google.protobuf.UnmodifiableLazyStringList(stringList2_);
                }
                // This runs last, on failure as well as on success.
                makeExtensionsImmutable();
              }
            } catch (Throwable thrown) {
              // The constructor declares no checked exceptions. Every throwable, including the
              // parse errors built above, leaves through rethrow$.
              throw rethrow$(thrown);
            }
        }

        /**
         * Shared entry point for decoding ClientParameters from a stream.
         */
        public static com.google.protobuf.Parser<ClientParameters> PARSER =
            new com.google.protobuf.AbstractParser<ClientParameters>() {
              @Override
              public ClientParameters parsePartialFrom(
                  com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                // All parsing happens in the constructor, so each call yields a new instance. No
                // required-field check is made here.
                return new ClientParameters(input, extensionRegistry);
              }
            };

        // Presence bits of the optional fields, 32 fields per word.
        private int bitField0_;
        /**
         * Whether a field was sent shows only in its presence bit, not in its value.
         */
        private long int64Field1_;
        private com.google.protobuf.LazyStringList stringList_;
        private java.util.List<java.lang.Integer> intList_;
        private java.util.List<java.lang.Integer> asValues_;
        private com.google.protobuf.LazyStringList stringList2_;
        private long int64Field2_;
        private long int64Field3_;
        private long int64Field4_;
        private long int64Field6_;
        private long int64Field7_;
        private long int64Field8_;
        private long int64Field9_;
        /**
         * Text fields hold the ByteString returned by readBytes.
         */
        private java.lang.Object textValue17_;
        private java.lang.Object textValue18_;
        private long int64Field13_;
        private long int64Field14_;
        private long int64Field15_;
        private java.lang.Object textValue22_;
        private long int64Field17_;
        private long int64Field18_;
        private long int64Field19_;
        private long int64Field20_;
        private long int64Field21_;
        private long int64Field22_;
        private java.lang.Object textValue29_;
        private long int64Field24_;
        private java.lang.Object textValue31_;
        private java.lang.Object textValue32_;
        private long int64Field27_;
        private long int64Field28_;
        private java.lang.Object textValue35_;
        private java.lang.Object textValue36_;
        private java.lang.Object textValue37_;
        private long int64Field32_;
        private java.lang.Object textValue39_;
        private long int64Field34_;
        /**
         * Presence bits for the second group of 32 singular fields, from int64Field36_ (0x1) to
         * int64Field67_ (0x80000000).
         */
        private int bitField1_;
        private long int64Field36_;
        private java.lang.Object textValue43_;
        private long int64Field38_;
        private long int64Field39_;
        private long int64Field40_;
        private long int64Field25_;
        private long int64Field42_;
        private long int64Field26_;
        private long int64Field44_;
        private long int64Field45_;
        private long int64Field46_;
        private long int64Field47_;
        private java.lang.Object textValue54_;
        private java.lang.Object textValue55_;
        private long int64Field50_;
        private long int64Field57_;
        private long int64Field52_;
        private java.lang.Object textValue59_;
        private java.lang.Object textValue60_;
        private java.lang.Object textValue61_;
        private long int64Field56_;
        private java.lang.Object textValue63_;
        private java.lang.Object textValue64_;
        private long int64Field59_;
        private java.lang.Object textValue66_;
        private java.lang.Object textValue67_;
        private java.lang.Object textValue68_;
        private java.lang.Object textValue69_;
        private java.lang.Object textValue70_;
        private java.lang.Object textValue71_;
        private java.lang.Object textValue72_;
        private long int64Field67_;
        /**
         * Presence bits for int64Field68_ (0x1) through int64Field101_ (0x80000000).
         */
        private int bitField2_;
        private long int64Field68_;
        private java.lang.Object textValue76_;
        private long int64Field70_;
        private long int64Field71_;
        private long int64Field72_;
        private long int64Field73_;
        private java.lang.Object param49_;
        private java.lang.Object param50_;
        private java.lang.Object param51_;
        private java.lang.Object param52_;
        private java.lang.Object param53_;
        private long int64Field80_;
        private long int64Field81_;
        private long int64Field82_;
        private long int64Field83_;
        private long int64Field84_;
        private long int64Field85_;
        private long int64Field86_;
        private long int64Field88_;
        private java.lang.Object textValue94_;
        private long int64Field90_;
        private java.lang.Object param58_;
        private long int64Field92_;
        private java.lang.Object param60_;
        private long int64Field94_;
        private long int64Field95_;
        private long int64Field96_;
        private long int64Field97_;
        private long int64Field98_;
        private java.lang.Object param68_;
        private long int64Field100_;
        private long int64Field101_;
        /**
         * Presence bits for param71_ (0x1) through param102_ (0x80000000).
         */
        private int bitField3_;
        private java.lang.Object param71_;
        private java.lang.Object param72_;
        private java.lang.Object param73_;
        private long int64Field106_;
        private long int64Field107_;
        private java.lang.Object param76_;
        private long int64Field109_;
        private java.lang.Object param78_;
        private long int64Field111_;
        private long int64Field112_;
        private java.lang.Object param81_;
        private long int64Field114_;
        private java.lang.Object param83_;
        private java.lang.Object param84_;
        private long int64Field117_;
        private long int64Field118_;
        private long int64Field120_;
        private java.lang.Object param88_;
        private long int64Field126_;
        private long int64Field127_;
        private long int64Field128_;
        private long int64Field129_;
        private long int64Field130_;
        private java.lang.Object param94_;
        private long int64Field132_;
        private long int64Field133_;
        private java.lang.Object param97_;
        private java.lang.Object param98_;
        private java.lang.Object param99_;
        private java.lang.Object param100_;
        private java.lang.Object param101_;
        private java.lang.Object param102_;
        /**
         * Presence bits for param103_ (0x1) through param152_ (0x80000000).
         */
        private int bitField4_;
        private java.lang.Object param103_;
        private java.lang.Object param104_;
        private java.lang.Object param105_;
        private java.lang.Object param106_;
        private java.lang.Object param107_;
        private long int64Field146_;
        private long int64Field159_;
        private long int64Field161_;
        private java.lang.Object param111_;
        private long int64Field169_;
        private java.lang.Object param113_;
        private java.lang.Object param114_;
        private java.lang.Object param115_;
        private java.lang.Object param116_;
        private java.lang.Object param117_;
        private java.lang.Object param118_;
        private java.lang.Object param119_;
        private java.lang.Object param120_;
        private java.lang.Object param135_;
        private long int64Field202_;
        private java.lang.Object param138_;
        private java.lang.Object param139_;
        private java.lang.Object param140_;
        private java.lang.Object param141_;
        private java.lang.Object param142_;
        private java.lang.Object param143_;
        private java.lang.Object param146_;
        private long int64Field232_;
        private java.lang.Object param149_;
        private long int64Field237_;
        private long int64Field238_;
        private java.lang.Object param152_;
        /**
         * Presence bits for int64Field281_ (0x1) through int64Field325_ (0x80000000).
         */
        private int bitField5_;
        private long int64Field281_;
        private long int64Field282_;
        private long int64Field284_;
        private long int64Field286_;
        private long int64Field287_;
        private long int64Field289_;
        private long int64Field290_;
        private java.lang.Object param163_;
        private long int64Field294_;
        private java.lang.Object param165_;
        private java.lang.Object param166_;
        private java.lang.Object textValue185_;
        private long int64Field298_;
        private java.lang.Object textValue187_;
        private long int64Field300_;
        private boolean flagField302_;
        private java.lang.Object param170_;
        private long int64Field306_;
        private boolean flagField307_;
        private java.lang.Object param173_;
        private long int64Field312_;
        private java.lang.Object param175_;
        private long int64Field314_;
        private java.lang.Object param177_;
        private java.lang.Object param178_;
        private long int64Field317_;
        private long int64Field318_;
        private long int64Field320_;
        private java.lang.Object param182_;
        private java.lang.Object param183_;
        private long int64Field324_;
        private long int64Field325_;
        /**
         * Only the low four bits are used: param186_, int64Field327_, param188_ and param189_, in
         * that order.
         */
        private int bitField6_;
        private java.lang.Object param186_;
        private long int64Field327_;
        private java.lang.Object param188_;
        private java.lang.Object param189_;
      }
}
