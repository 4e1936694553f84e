/*
 * Defines one wire message and how it is encoded and parsed. The message carries a protocol
 * version, source and destination identifiers, a namespace, a payload type, a text payload and a
 * binary payload. The first five fields are sized and written on every call, and the two payloads
 * only when non-null. mergeFrom reads tags until the input ends. It stores strings and bytes
 * directly, keeps the two coded Integer fields only when they hold a declared value, and retains
 * unknown fields so writeTo emits them after the known ones.
 */
package com.caltatro.cast.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface Transport{
    public static final class CastMessage extends
            ExtendableMessageNano<CastMessage> {

        private static volatile CastMessage[] _emptyArray;
        /**
         * Creates one shared zero-length array on first use, with double-checked locking on the
         * library lock.
         */
        public static CastMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CastMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Protocol version codes accepted by mergeFrom; any other value is discarded.
         */
        public static final int CASTV2_1_0 = 0;
        public static final int NOT_SUPPORTED_PROTOCOL_VERSION_FOR_TEST = 1;

        public Integer protocolVersion;

        public String sourceId;

        public String destinationId;

        public String namespace;

        /**
         * Payload type codes; mergeFrom stores only these two values in payloadType.
         */
        public static final int STRING = 0;
        public static final int BINARY = 1;

        /**
         * This field and the four above it are counted and written on every call. The two Integer
         * fields must therefore be non-null before sizing or writing, because unboxing a null
         * throws NullPointerException.
         */
        public Integer payloadType;

        public String payloadUtf8;

        public byte[] payloadBinary;

        public CastMessage() {
            clear();
        }

        public CastMessage clear() {
            protocolVersion = null;
            sourceId = null;
            destinationId = null;
            namespace = null;
            payloadType = null;
            payloadUtf8 = null;
            payloadBinary = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, protocolVersion);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, sourceId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, destinationId);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, namespace);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, payloadType);
            // The payloads are optional: each adds its tag, length prefix and encoded bytes only
            // when set.
            if (payloadUtf8 != null) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, payloadUtf8);
            }
            if (payloadBinary != null) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(7, payloadBinary);
            }
            return size;
        }

        @Override
        public CastMessage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are stored as unknown field data and reading continues; a false
                    // result ends the parse.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 as a varint (1 << 3 | 0). An unrecognised version is read and
                    // dropped, which leaves protocolVersion unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case CASTV2_1_0:
                            case NOT_SUPPORTED_PROTOCOL_VERSION_FOR_TEST:
                                this.protocolVersion = value;
                                break;
                        }
                        break;
                    }
                    // 18, 26, 34, 50 and 58 are fields 2, 3, 4, 6 and 7 with wire type 2; a later
                    // occurrence overwrites the earlier value.
                    case 18: {
                        this.sourceId = input.readString();
                        break;
                    }
                    case 26: {
                        this.destinationId = input.readString();
                        break;
                    }
                    case 34: {
                        this.namespace = input.readString();
                        break;
                    }
                    // 40 is field 5 as a varint (5 << 3 | 0); only STRING or BINARY is stored.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case STRING:
                            case BINARY:
                                this.payloadType = value;
                                break;
                        }
                        break;
                    }
                    case 50: {
                        this.payloadUtf8 = input.readString();
                        break;
                    }
                    case 58: {
                        this.payloadBinary = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static CastMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CastMessage(), data);
        }

        public static CastMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CastMessage().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending number, so the encoding matches
            // computeSerializedSize; unknown fields follow through super.writeTo.
            output.writeInt32(1, protocolVersion);
            output.writeString(2, sourceId);
            output.writeString(3, destinationId);
            output.writeString(4, namespace);
            output.writeInt32(5, payloadType);
            if (payloadUtf8 != null) {
                output.writeString(6, payloadUtf8);
            }
            if (payloadBinary != null) {
                output.writeBytes(7, payloadBinary);
            }
            super.writeTo(output);
        }
    }
}
