/*
 * Defines four wire messages and how each is encoded and parsed: a challenge that may name a
 * signature algorithm, a response with a signature, a client certificate, any number of
 * intermediate certificates and an algorithm, an error with a type code, and a wrapper that holds
 * one of each as fields 1, 2 and 3. Each class keeps public fields that may be null.
 * computeSerializedSize and writeTo walk those fields in ascending field order. mergeFrom rebuilds
 * the fields by dispatching on each tag until the input ends. clear resets a message so it can be
 * reused, and setting cachedSize to -1 marks any stored size as stale.
 */
package com.caltatro.cast.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DeviceAuth  {

    /**
     * Signature algorithm codes shared by AuthChallenge and AuthResponse; their mergeFrom methods
     * keep only these three values and drop any other number read from the wire.
     */
    public static final int RSASSA_PKCS1_V15 = 1;
    public static final int RSASSA_PSS = 2;
    public static final int UNSPECIFIED = 0;

    public static final class AuthChallenge extends
        ExtendableMessageNano<AuthChallenge> {

        /**
         * One shared zero-length array, created on first use; volatile so that a thread which sees
         * it non-null also sees a fully constructed array.
         */
        private static volatile AuthChallenge[] _emptyArray;
        public static AuthChallenge[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Double-checked: testing again under the library-wide lock stops two racing
                    // threads from each creating an array.
                    if (_emptyArray == null) {
                        _emptyArray = new AuthChallenge[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means the field is absent, so it is neither counted in the size nor written.
         */
        public Integer signatureAlgorithm;

        public AuthChallenge() {
            // Puts every field in its empty state, so a new message and a cleared one are
            // identical.
            clear();
        }

        public AuthChallenge clear() {
            signatureAlgorithm = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the size of the stored unknown fields, so the total matches what writeTo
            // emits, including super.writeTo.
            int size = super.computeSerializedSize();
            if (signatureAlgorithm != null) {
                // Field 1 as a varint costs one tag byte plus the value's varint length; for
                // RSASSA_PSS (2) that is 1 + 1 = 2 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, signatureAlgorithm);
            }
            return size;
        }

        @Override
        public AuthChallenge mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 at the end of the input; any other tag is (field number << 3)
                // | wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unrecognised tags are kept as unknown field data, so writeTo emits them
                    // again; a false result ends the parse.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 with wire type 0, a varint (1 << 3 | 0).
                    case 8: {
                        int value = input.readInt32();
                        // Only the three known algorithm codes are stored. Any other value is read
                        // and discarded, which leaves the earlier field value in place.
                        switch (value) {
                            case DeviceAuth.UNSPECIFIED:
                            case DeviceAuth.RSASSA_PKCS1_V15:
                            case DeviceAuth.RSASSA_PSS:
                                this.signatureAlgorithm = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new message; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static AuthChallenge parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new AuthChallenge(), data);
        }

        public static AuthChallenge parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AuthChallenge().mergeFrom(input);
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending number, then the unknown fields; the byte count
            // matches computeSerializedSize.
            if (signatureAlgorithm != null) {
                output.writeInt32(1, signatureAlgorithm);
            }
            super.writeTo(output);
        }
    }

    public static final class AuthResponse extends
            ExtendableMessageNano<AuthResponse> {

        private static volatile AuthResponse[] _emptyArray;
        public static AuthResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Unlike the other fields, signature and clientAuthCertificate are sized and written with
         * no null check.
         */
        public byte[] signature;

        public byte[] clientAuthCertificate;

        /**
         * Repeated field 3. clear sets it to a shared empty array rather than null, and null
         * elements are skipped when sizing and writing.
         */
        public byte[][] intermediateCertificate;

        public Integer signatureAlgorithm;

        public AuthResponse() {
            clear();
        }

        public AuthResponse clear() {
            signature = null;
            clientAuthCertificate = null;
            intermediateCertificate = WireFormatNano.EMPTY_BYTES_ARRAY;
            signatureAlgorithm = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeBytesSize(1, signature);
            size += CodedOutputByteBufferNano
                    .computeBytesSize(2, clientAuthCertificate);
            if (intermediateCertificate != null && intermediateCertificate.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < intermediateCertificate.length; i++) {
                    byte[] element = intermediateCertificate[i];
                    // Null elements are skipped here and in writeTo alike, so the computed size
                    // matches the bytes written.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Adds one tag byte per element, because tag 26 fits in a single varint byte. For
                // two 100-byte certificates, dataSize is 2 × (1 + 100) = 202 and the total added
                // is 204.
                size += 1 * dataCount;
            }
            if (signatureAlgorithm != null) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, signatureAlgorithm);
            }
            return size;
        }

        @Override
        public AuthResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited); a later
                    // occurrence replaces the earlier bytes.
                    case 10: {
                        this.signature = input.readBytes();
                        break;
                    }
                    case 18: {
                        this.clientAuthCertificate = input.readBytes();
                        break;
                    }
                    case 26: {
                        // Counts how many tag-26 entries follow back to back, starting with the
                        // current one, without consuming them, so the array grows once per run
                        // instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Elements kept from an earlier merge stay in front, and the new run is
                        // appended after them.
                        int i = this.intermediateCertificate == null ? 0 : this.intermediateCertificate.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(this.intermediateCertificate, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by its own tag 26, which is read
                        // here to move on; the tag after the last element is left for the outer
                        // loop. Example: one existing certificate and a run of two gives newArray
                        // length 3; the loop fills index 1 and the line below fills index 2.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readBytes();
                        this.intermediateCertificate = newArray;
                        break;
                    }
                    // 32 is field 4 as a varint (4 << 3 | 0); unknown algorithm codes are dropped
                    // here just as in AuthChallenge.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case DeviceAuth.UNSPECIFIED:
                            case DeviceAuth.RSASSA_PKCS1_V15:
                            case DeviceAuth.RSASSA_PSS:
                                this.signatureAlgorithm = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static AuthResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthResponse(), data);
        }

        public static AuthResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AuthResponse().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeBytes(1, signature);
            output.writeBytes(2, clientAuthCertificate);
            if (intermediateCertificate != null && intermediateCertificate.length > 0) {
                for (int i = 0; i < intermediateCertificate.length; i++) {
                    byte[] element = intermediateCertificate[i];
                    if (element != null) {
                        output.writeBytes(3, element);
                    }
                }
            }
            if (signatureAlgorithm != null) {
                output.writeInt32(4, signatureAlgorithm);
            }
            super.writeTo(output);
        }
    }

    public static final class AuthError extends
            ExtendableMessageNano<AuthError> {

        private static volatile AuthError[] _emptyArray;
        public static AuthError[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthError[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Error type codes; mergeFrom stores only these three and ignores any other value.
         */
        public static final int INTERNAL_ERROR = 0;
        public static final int NO_TLS = 1;
        public static final int SIGNATURE_ALGORITHM_UNAVAILABLE = 2;

        public Integer errorType;

        public AuthError() {
            clear();
        }

        public AuthError clear() {
            errorType = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // errorType is unboxed here and in writeTo, so it must be set before serializing; a
            // null throws NullPointerException.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, errorType);
            return size;
        }

        @Override
        public AuthError mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case INTERNAL_ERROR:
                            case NO_TLS:
                            case SIGNATURE_ALGORITHM_UNAVAILABLE:
                                this.errorType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static AuthError parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthError(), data);
        }

        public static AuthError parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AuthError().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, errorType);
            super.writeTo(output);
        }
    }

    public static final class DeviceAuthMessage extends
            ExtendableMessageNano<DeviceAuthMessage> {

        private static volatile DeviceAuthMessage[] _emptyArray;
        public static DeviceAuthMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceAuthMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Three nested messages as fields 1 to 3; each one that is non-null is sized and written,
         * in that order.
         */
        public AuthChallenge challenge;

        public AuthResponse response;

        public AuthError error;

        public DeviceAuthMessage() {
            clear();
        }

        public DeviceAuthMessage clear() {
            challenge = null;
            response = null;
            error = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (challenge != null) {
                // Each nested message costs its tag, a length prefix and its own computed size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, challenge);
            }
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, response);
            }
            if (error != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, error);
            }
            return size;
        }

        @Override
        public DeviceAuthMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence merges into the existing nested message instead of
                        // replacing it, so later data overrides only the fields it carries.
                        if (this.challenge == null) {
                            this.challenge = new AuthChallenge();
                        }
                        input.readMessage(this.challenge);
                        break;
                    }
                    case 18: {
                        if (this.response == null) {
                            this.response = new AuthResponse();
                        }
                        input.readMessage(this.response);
                        break;
                    }
                    case 26: {
                        if (this.error == null) {
                            this.error = new AuthError();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                }
            }
        }

        public static DeviceAuthMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceAuthMessage(), data);
        }

        public static DeviceAuthMessage parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DeviceAuthMessage().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (challenge != null) {
                output.writeMessage(1, challenge);
            }
            if (response != null) {
                output.writeMessage(2, response);
            }
            if (error != null) {
                output.writeMessage(3, error);
            }

            super.writeTo(output);
        }
    }
}
