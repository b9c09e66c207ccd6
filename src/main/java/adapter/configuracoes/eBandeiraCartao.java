/*
 * Lists credit card brands, each constant carrying a display label that getDescricao returns.
 */
package adapter.configuracoes;

/**
 * Tipos de bandeira de cartão de crédito
 *
 */
public enum eBandeiraCartao {

    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMERICAN_EXPRESS("American Express"),
    ELO("Elo"),
    DISCOVER_NETWORK("Discover Network"),
    SODEXO("Sodexo"),
    BANESCARD("Banescard"),
    SOROCARD("Sorocard");
    
    /**
     * Set once by the constructor and final, so a brand's label never changes.
     */
    private final String descricao;
    
    eBandeiraCartao(String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }
}
