/*
 * Seven control statuses, each paired with a Portuguese display label returned by getDescricao;
 * declaration order fixes their ordinal values.
 */
package adapter.configuracoes;

public enum eStatusControle {
    NOVO("Novo"),
    AGUARDANDO("Aguardando"),
    EM_EXECUCAO("Em execução"),
    FINALIZADO("Finalizado"),
    ABORTADO("Abortado"),
    ERRO("Erro"),
    CANCELADO("Cancelado");
    
    private String descricao;
    
    eStatusControle(final String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }
}
