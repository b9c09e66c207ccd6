/*
 * Classifies a company into one of four categories, each with a display label read through
 * getDescricao.
 */
package adapter.configuracoes;

public enum eClassificacaoEmpresa {
    FINANCEIRA("Financeira"),
    PROVEDOR("Provedor"),
    SERVICOS("Serviços"),
    OUTROS("Outros");
    
    private String descricao;
    
    
    eClassificacaoEmpresa(final String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }
}
