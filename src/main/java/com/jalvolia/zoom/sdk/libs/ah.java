package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * JSON object mapper (over Jackson): fields are mapped directly, named by @az when present,
 * unknown members are ignored.
 */
public final class ah {
    final ObjectMapper mapper;

    public ah() {
        this(false);
    }

    ah(boolean serializeNulls) {
        this.mapper = new ObjectMapper();
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        if (!serializeNulls) {
            mapper.setSerializationInclusion(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL);
        }
        mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
            @Override
            public PropertyName findNameForSerialization(Annotated a) {
                az name = a.getAnnotation(az.class);
                return name != null ? PropertyName.construct(name.ˏ()) : super.findNameForSerialization(a);
            }

            @Override
            public PropertyName findNameForDeserialization(Annotated a) {
                az name = a.getAnnotation(az.class);
                return name != null ? PropertyName.construct(name.ˏ()) : super.findNameForDeserialization(a);
            }
        });
    }

    /** JSON text of value, written as the given type. */
    public String ˎ(Object value, Class<?> type) {
        try {
            return mapper.writerFor(type).writeValueAsString(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** JSON text of a tree value. */
    public String ॱ(an value) {
        return value.toString();
    }

    /** Parses JSON text as the given type. */
    public Object ॱ(String json, Class<?> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adapter reading values of the given type. */
    public <T> co<T> ˋ(ce<T> type) {
        return new co<T>(this, type.type);
    }

    /** Writes value (as the given type) into a tree writer. */
    public void ˊ(Object value, Class<?> type, bp out) {
        out.result = mapper.valueToTree(value);
    }
}
