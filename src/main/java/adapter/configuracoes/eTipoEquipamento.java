/*
 * Equipment vendors, each with a label identical to its constant name; the label field is final
 * and set only by the constructor.
 */
package adapter.configuracoes;

public enum eTipoEquipamento {

    JUNIPER("JUNIPER"),
    NOKIA("NOKIA"),
    MIKROTIK("MIKROTIK"),
    HUAWEI("HUAWEI"),
    CISCO("CISCO"),
    FURUKAWA("FURUKAWA"),
    ZTE("ZTE"),
    DATACOM("DATACOM"),
    FIBERHOME("FIBERHOME");

    private final String descricao;

    eTipoEquipamento(String desc) {
        descricao = desc;
    } 

    public String getDescricao() {
        return descricao;
    }

}
