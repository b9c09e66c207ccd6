package adapter.configuracoes;

/**
 * Contém os tipos de protocolo existentes
 *
 * 
 */
public enum eTipoProtocolo {
    /**
     * These constants have no description, only name() and ordinal.
     */
    TL1,
    SSH,
    CLI;
}
