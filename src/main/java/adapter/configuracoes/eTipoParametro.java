package adapter.configuracoes;

/**
 * Contém as opções de tipo de parâmetros existentes
 *
 * 
 */
public enum eTipoParametro{
    /**
     * These constants have no description, only name() and ordinal.
     */
    STRING,
    NUMBER,
    DATE,
    COMBO,
    LIST,
    DATE_TIME;
}
