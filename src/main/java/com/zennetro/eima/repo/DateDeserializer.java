package com.zennetro.eima.repo;

public final class DateDeserializer {
    /**
     * Patterns listed in the order they are meant to be tried, most specific first.
     */
    public final String[] DATE_FORMATS = new String[]{
            "yyyy-MM-dd HH:mm",
            "dd MMM yyyy, HH:mm",
            "yyyy-MM-dd",
    };
}
