package org.msgpack.core;

import org.msgpack.value.Value;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the string-keyed message map the identity-upload socket exchanges (not part of
 * msgpack-core): a map of strings, numbers and files written to and read from msgpack-core's
 * MessagePacker and MessageUnpacker as one msgpack map. A file is sent as binary holding its
 * bytes. Read and write failures are thrown as IllegalStateException.
 */
public class MessageMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, float value) {
        values.put(key, value);
    }

    /** The file at path is read when the map is written. */
    public void putFile(String key, String path) {
        values.put(key, new File(path));
    }

    public void writeTo(MessagePacker packer) {
        try {
            packer.packMapHeader(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                packer.packString(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    packer.packInt((Integer) value);
                } else if (value instanceof Float) {
                    packer.packFloat((Float) value);
                } else if (value instanceof File) {
                    writeFile(packer, (File) value);
                } else {
                    packer.packString((String) value);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeFile(MessagePacker packer, File file) throws IOException {
        packer.packBinaryHeader((int) file.length());
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                packer.writePayload(buffer, 0, n);
            }
        }
    }

    /** Replaces the entries with the msgpack map read from the unpacker. */
    public void load(MessageUnpacker unpacker) {
        values.clear();
        try {
            int size = unpacker.unpackMapHeader();
            for (int i = 0; i < size; i++) {
                Value key = unpacker.unpackValue();
                Value value = unpacker.unpackValue();
                values.put(key.isStringValue() ? key.asStringValue().asString() : key.toJson(), toObject(value));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object toObject(Value value) {
        switch (value.getValueType()) {
            case NIL:
                return null;
            case BOOLEAN:
                return value.asBooleanValue().getBoolean();
            case INTEGER:
                return value.asIntegerValue().toLong();
            case FLOAT:
                return value.asFloatValue().toDouble();
            case STRING:
                return value.asStringValue().asString();
            case BINARY:
                return value.asBinaryValue().asByteArray();
            default:
                return value.toJson();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /** The string under key, or null when there is none. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
