/*
 * Five intensity levels declared from lowest to highest, each paired with a display label returned
 * by getDescricao.
 */
package adapter.configuracoes;

public enum eClassificacaoIntensidade {
    MUITO_BAIXA("Muito baixa"),
    BAIXA("Baixa"),
    MEDIA("Média"),
    ALTA("Alta"),
    MUITO_ALTA("Muito alta");
    
    private String descricao;
    
    eClassificacaoIntensidade(final String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }
}
