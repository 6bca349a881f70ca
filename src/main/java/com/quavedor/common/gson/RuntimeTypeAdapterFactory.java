package com.quavedor.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Serializes and deserializes subtypes of a base type, identifying each subtype
 * by a label stored in a type field of the JSON object.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final String valueFieldName;

    /**
     * Both maps are kept one-to-one by registerSubtypeWithLabel, in registration order.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private Pair<Class<? extends T>, String> defaultSubtype = null;
    private final boolean keepTypeField;

    private RuntimeTypeAdapterFactory(
            final Class<?> baseType,
            final String typeFieldName,
            final Boolean keepTypeField,
            final String valueFieldName) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        // Unboxing a null keepTypeField throws NullPointerException, so ofKeepingType(type, null)
        // fails here.
        this.keepTypeField = keepTypeField;
        this.valueFieldName = valueFieldName;
    }

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code "type"}
     * as the type field name. Type field names are case sensitive.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(final Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType, "type", Boolean.TRUE, null);
    }

    public static <T> RuntimeTypeAdapterFactory<T> ofKeepingType(
            final Class<T> baseType, final Boolean keepType) {
        return new RuntimeTypeAdapterFactory<>(baseType, "type", keepType, null);
    }

    /**
     * Creates a new runtime type adapter using for {@code baseType} using {@code
     * typeFieldName} as the type field name. Type field names are case sensitive.
     */
    public static <T> RuntimeTypeAdapterFactory<T> ofFieldName(
            final Class<T> baseType, final String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, Boolean.TRUE, null);
    }

    /**
     * Factory method. You specify the field wrapping the data of the subtype.
     *
     * @param <T> class instance of base type
     * @param baseType class instance of base type
     * @param typeFieldName name of the type field
     * @param valueFieldName field name for data of the subtype
     * @return {@code RuntimeTypeAdapterFactory}
     * @throws NullPointerException if ({@code baseType} == {@code null} || {@code typeFieldName} == {@code null})
     */
    public static <T> RuntimeTypeAdapterFactory<T> ofWrappedField(
            final Class<T> baseType, final String typeFieldName, final String valueFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, Boolean.TRUE, valueFieldName);
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, final TypeToken<R> type) {
        // Only an exact match on the raw type is handled. A request for a registered subtype
        // itself returns null, so Gson uses its other factories for it.
        if (type.getRawType() != baseType) {
            return null;
        }

        // Delegates are captured once per create call. A subtype registered after the returned
        // adapter exists gets no delegate in it, and its writes fall to the default or throw.
        // getDelegateAdapter skips this factory, so subtypes are not routed back here.
        final int size = labelToSubtype.size();
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>(size);
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>(size);
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            final TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        TypeAdapter defaultTypeAdapter = defaultSubtype == null
                ? null
                : gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype.getFirst()));

        String defaultLabelName = defaultSubtype == null
                ? null
                : defaultSubtype.getSecond();

        return new TypeAdapter<R>() {
            @Override
            public R read(final JsonReader json) throws IOException {
                final JsonElement jsonElement = Streams.parse(json);
                // The read fails with IllegalStateException if the input is not a JSON object.
                // Removing the type field keeps it out of what the delegate sees.
                final JsonElement labelJsonElement = jsonElement.getAsJsonObject().remove(typeFieldName);
                if (labelJsonElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }

                // A registered label always wins over the default, even when the default shares
                // that label.
                final String label = labelJsonElement.getAsString();
                TypeAdapter<?> delegate = labelToDelegate.get(label);

                // An unknown label falls back to the default subtype. The label read is then
                // discarded.
                if (delegate == null
                        && defaultTypeAdapter != null
                        ) {
                    delegate = defaultTypeAdapter;
                }

                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label + "; did you forget to register a subtype?");
                }

                JsonElement dataElement = jsonElement;
                if (valueFieldName != null) {
                    // In wrapped mode the payload lives under valueFieldName. If that field is
                    // absent, the delegate gets an empty object {} rather than failing.
                    dataElement = jsonElement.getAsJsonObject().remove(valueFieldName);
                    if (dataElement == null) {
                        dataElement = new JsonObject();
                    }
                }

                return (R) delegate.fromJsonTree(dataElement);
            }

            @Override
            public void write(final JsonWriter out, final R value) throws IOException {
                // value is never null here, because nullSafe handles null. Lookup is by exact
                // runtime class, so a subclass of a registered subtype is not matched.
                final Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);

                if (delegate == null
                        && defaultTypeAdapter != null) {
                    delegate = defaultTypeAdapter;
                    label = defaultLabelName;
                }
                // The default's label is used only when the class has no registered delegate.
                if (delegate == null || label == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }

                // The subtype must serialize to a JSON object; anything else throws
                // IllegalStateException.
                final JsonObject jsonTree = delegate.toJsonTree(value).getAsJsonObject();

                // The check is made on the delegate's own output, even in wrapped mode, where that
                // output ends up nested.
                if (jsonTree.has(typeFieldName)) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + " because it already defines a field named " + typeFieldName);
                }

                // Writing the type field first puts it ahead of the subtype's own fields.
                final JsonObject clone = new JsonObject();
                // With keepTypeField false, no type field is written. This adapter cannot read
                // that output back, because read requires the field.
                if (keepTypeField) {
                    clone.add(typeFieldName, new JsonPrimitive(label));
                }
                if (valueFieldName == null) {
                    for (Map.Entry<String, JsonElement> e : jsonTree.entrySet()) {
                        clone.add(e.getKey(), e.getValue());
                    }
                } else {
                    clone.add(valueFieldName, jsonTree);
                }
                Streams.write(clone, out);
            }
        }.nullSafe();
    }

    public RuntimeTypeAdapterFactory<T> registerDefaultSubtype(
            final Class<? extends T> type, final String label) {
        // Only one default is kept; a later call replaces the earlier one. The default is not
        // entered in the label maps.
        defaultSubtype = new Pair<>(type, label);

        return this;
    }

    /**
     * Registers {@code type} identified by the simple name of its class {@code type.getSimpleName()}.
     * If you have more than one class with the same simple name use
     * {@link #registerSubtypeWithLabel(Class, String)}.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(final Class<? extends T> type) {
        // Two classes with the same simple name would collide here and throw.
        registerSubtypeWithLabel(type, type.getSimpleName());
        return this;
    }

    /**
     * Registers {@code type} identified by {@code label}. Labels are case sensitive.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label} have already been
     *     registered on this type adapter.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtypeWithLabel(
            final Class<? extends T> type, final String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Both maps are checked before either is updated, so a rejected call leaves them unchanged
        // and still one-to-one.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }
}
