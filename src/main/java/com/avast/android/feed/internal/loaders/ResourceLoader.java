package com.avast.android.feed.internal.loaders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.UrlResource;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.LoadResource;
import com.avast.android.feed.cards.ResourceLoadable;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.FeedConfigurationException;
import com.avast.android.feed.internal.Filter2;
import com.avast.android.feed.internal.ReflectionUtils;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.ResourceUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Class resolving various resource formats.
 */
public class ResourceLoader implements ResourceResolver {

    private final Resources resources;

    private Context context;

    /**
     * Holds the message of the most recent failed load. A successful load does not clear it.
     */
    private String lastError;

    /**
     * Receives the image prefetch callbacks only.
     */
    private ResourceLoadListener listener;

    @Inject
    public ResourceLoader(Context context) {
        this.context = context;
        this.resources = this.context.getResources();
    }

    /**
     * @return text of the last error or null if no error has occurred yet
     */
    @Override
    public String getLastError() {
        return lastError;
    }

    public void setListener(ResourceLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Loads all resources defined in the component. All properties in component annotated with {@link
     * com.avast.android.feed.cards.LoadResource}. All resources starting with "http://" prefix are handled as URL and
     * loaded to memory.
     *
     * @param loadable component with {@link com.avast.android.feed.cards.LoadResource} annotated properties.
     * @return <code>true</code> if load process was successful. Otherwise <code>false</code>. {@link  #getLastError()}
     * contains descriptive error message in case of failed load process.
     */
    @Override
    public boolean load(final ResourceLoadable loadable, Card card, final OnCollectCardVariableListener variableListener) {

        // Annotated fields are looked up on the runtime class of the loadable.
        final Class clazz = loadable.getClass();
        final List<Field> configFields = ReflectionUtils.findFields(clazz, new Filter2<Field>() {
            @Override
            public boolean matches(Field field) {
                return field.getAnnotation(LoadResource.class) != null;
            }
        });

        // Declared outside the loop so the catch block can report which value failed.
        String value = null;
        try {
            for (Field configField : configFields) {
                // The annotation names the target field that receives the resolved value, and that
                // field's type decides how the value is handled.
                final Field stringField = ReflectionUtils.findField(clazz, configField.getAnnotation(LoadResource.class).field());
                // URL resources only start an image prefetch. continue skips the target field,
                // which is never set for them.
                if (configField.getType() == UrlResource.class) {
                    final UrlResource stringResource = (UrlResource) configField.get(loadable);
                    if (stringResource != null) {
                        value = stringResource.getUrl();
                        if (!TextUtils.isEmpty(value)) {
                            loadImage(value, card);
                        }
                    }
                    continue;
                } else if (configField.getType() == String.class) {
                    value = (String) configField.get(loadable);
                }

                final Class<?> type = stringField.getType();
                if (!TextUtils.isEmpty(value)) {
                    // For drawable targets the value is only checked and the field is left unset.
                    // A value consumed as a card variable skips the check.
                    if (type == Drawable.class) {
                        if (!applyCardVariable(value, card, variableListener)) {
                            // HTTP URLs are prefetched and resource references must exist locally.
                            // Any other value fails the whole load.
                            if (ResourceUtils.isHttpUrl(value)) {
                                loadImage(value, card);
                            } else if (ResourceUtils.isResourceRef(value)) {
                                if (!ResourceUtils.isDrawableOrAsset(context, value)) {
                                    this.lastError = "Local resource not found: " + value;
                                    FeedLog.logErrorMessage(lastError);
                                    return false;
                                }
                            } else {
                                this.lastError = "Unsupported resource: \"" + value + "\"";
                                FeedLog.logErrorMessage(lastError);
                                return false;
                            }
                        }
                    } else {
                        // Only String and StyleColor targets are supported. Other types throw
                        // FeedConfigurationException, which is reported below as a configuration
                        // failure.
                        final Object resolvedValue = resolveValue(type, value);
                        if (resolvedValue instanceof String) {
                            // Resolved strings are also scanned for card variables, and the result
                            // of that scan is ignored.
                            applyCardVariable((String) resolvedValue, card, variableListener);
                        }
                        stringField.set(loadable, resolvedValue);
                    }
                }
            }
        } catch (Exception e) {
            // An IOException means a referenced string or color was not found. Everything else,
            // including reflection errors and bad color text, counts as a configuration failure.
            if (e instanceof IOException) {
                this.lastError = "Failed to load resource: " + value;
                FeedLog.logError(e, lastError);
            } else {
                this.lastError = "Failed configuration of feed component: " + loadable;
                FeedLog.logError(e, lastError);
            }
            return false;
        } catch (IncompatibleClassChangeError e) {
            this.lastError = "Failed configuration of feed component: " + loadable + " due to JVM issue";
            FeedLog.logError(e, lastError);
            return false;
        }

        return true;

    }

    /**
     * Returns false when the listener or card is null, so the value is treated as a plain
     * resource.
     */
    private boolean applyCardVariable(String value, Card card, OnCollectCardVariableListener listener) {
        return (listener != null && card != null && FeedbackUtils.collectCardVariables(value, card, listener));
    }

    private Object resolveValue(Type type, String value) throws IOException, FeedConfigurationException {
        Object resolvedValue;

        if (type == String.class) {
            resolvedValue = resolveString(value);
        } else if (type == StyleColor.class) {
            resolvedValue = new StyleColor(resolveColor(value));
        } else {
            throw new FeedConfigurationException("Unsupported field type: " + ((Class) type).getName());
        }

        return resolvedValue;
    }

    /**
     * Resource references are replaced by the string they name, and any other text is returned
     * unchanged. An id of 0 means the resource was not found.
     */
    private String resolveString(String value) throws IOException, FeedConfigurationException {
        if (TextUtils.isEmpty(value)) {
            throw new FeedConfigurationException("Resource can't be empty.");
        }

        if (ResourceUtils.isResourceRef(value)) {
            final int id = ResourceUtils.getResourceId(context, value, "string");
            if (id != 0) {
                value = resources.getString(id);
            } else {
                throw new IOException("Not found resource: " + value);
            }
        }
        return value;
    }

    private int resolveColor(String value) throws IOException, FeedConfigurationException {
        if (TextUtils.isEmpty(value)) {
            throw new FeedConfigurationException("Resource can't be empty.");
        }

        int retColor;

        // References are looked up as color resources, and any other text is parsed as a color
        // literal.
        if (ResourceUtils.isResourceRef(value)) {
            final int id = ResourceUtils.getResourceId(context, value, "color");
            if (id != 0) {
                retColor = resources.getColor(id);
            } else {
                throw new IOException("Not found resource: " + value);
            }
        } else {
            // Accepts forms such as "#FF0000", which gives 0xFFFF0000. Invalid text throws
            // IllegalArgumentException, which the caller reports as a configuration failure.
            retColor = Color.parseColor(value);
        }

        return retColor;
    }

    /**
     * Values that are not HTTP URLs are ignored. The fetch only preloads Picasso's cache and
     * reports to the listener field as it is when the callback runs.
     */
    private void loadImage(final String url, final Card card) {
        if (ResourceUtils.isHttpUrl(url)) {
            Picasso.with(context)
                .load(url)
                .fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onResourceLoaded(url, card);
                        }
                    }

                    @Override
                    public void onError() {
                        if (listener != null) {
                            listener.onResourceFailed(url, card);
                        }
                    }
                });
        }
    }

    /**
     * Receives the results of image prefetches started by loadImage.
     */
    public interface ResourceLoadListener {

        /**
         * Fired after a load succeeded.
         */
        void onResourceLoaded(String value, Card card);

        /**
         * Fired after a load fails.
         */
        void onResourceFailed(String value, Card card);
    }

}
