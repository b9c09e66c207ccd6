package adapter.configuracoes;

/**
 * Contém os dias da semana
 *
 * 
 */
public enum eDiaSemana {
    /**
     * Declared Monday first, so SEGUNDA has ordinal 0 and DOMINGO has ordinal 6.
     */
    SEGUNDA,
    TERCA,
    QUARTA,
    QUINTA,
    SEXTA,
    SABADO,
    DOMINGO;
}
