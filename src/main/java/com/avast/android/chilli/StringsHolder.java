package com.avast.android.chilli;

import java.io.Serializable;
import java.util.Map;

/**
 * Container for strings, plurals and string arrays. Used to serialize data.
 */
public class StringsHolder implements Serializable {

    // map String resource id to String object
    public Map strings;
    // map String resource id to String array objects
    public Map stringArrays;
    // map Plural key id to plural map which maps quantities to strings
    public Map plurals;

}
