/*
 * Registrable IP types, IPV4, IPV6 and a custom option, each labelled with its own constant name.
 */
package adapter.configuracoes;

/**
 * Contém os tipos de ip cadastráveis
 *
 */
public enum eTipoIP {
    IPV4("IPV4"),
    IPV6("IPV6"),
    PERSONALIZADO("PERSONALIZADO");
    private String descricao;

    eTipoIP(final String desc) {
        this.descricao = desc;
    }

    public String getDescricao() {
        return descricao;
    }

}
