/*
 * Kinds of sending whose labels equal their constant names, so getDescricao and name() return the
 * same text.
 */
package adapter.configuracoes;

public enum eTipoEnvio {
    CADASTRO_CLIENTE("CADASTRO_CLIENTE"),
    ATENDIMENTO("ATENDIMENTO"),
    MARKETING("MARKETING"),
    RECUPERACAO_SENHA("RECUPERACAO_SENHA"),
    AREA_ASSINANTE("AREA_ASSINANTE"),    
    AVISSO_IMPRESSAO_MASSA("AVISSO_IMPRESSAO_MASSA"),
    ENVIO_LINHA_DIGITAVEL_SMS("ENVIO_LINHA_DIGITAVEL_SMS"),
    REGRAS_MUDANCA_TITULARIDADE("REGRAS_MUDANCA_TITULARIDADE"),
    /**
     * The trailing comma is legal Java and makes appending a constant a one-line change.
     */
    ;
    
    private String descricao;
    
    eTipoEnvio(final String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }    
}
