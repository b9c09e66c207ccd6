package adapter.util;

import java.util.List;

/**
 * Utilitários de texto.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Junta as partes separando-as por glue.
     */
    public static String implode(String glue, List<String> pieces) {
        return String.join(glue, pieces);
    }
}
