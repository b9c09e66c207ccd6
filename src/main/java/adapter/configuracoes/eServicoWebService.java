/*
 * Identifies three web services, each with an uppercase display label that getDescricao returns;
 * the labels differ from the constant names.
 */
package adapter.configuracoes;

public enum eServicoWebService {
    SMS_DIGITAL("SMS DIGITAL"),
    GRUPO_MIDIAS_DIGITAIS("GRUPO MIDIAS DIGITAIS"),
    PORTAL_TECH("PORTAL TECH SMS");
    
    private String descricao;
    
    eServicoWebService(final String desc){
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }    
}
