/*
 * Test entity with an assigned id, a name and an optional email; the named query Cliente.comEmail
 * returns only clients whose email is set, ordered by id.
 */
package adapter.dao;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/**
 * Entidade de teste, no papel das entidades da aplicação.
 */
@Entity
@NamedQuery(name = "Cliente.comEmail", query = "select c from Cliente c where c.email is not null order by c.id")
public class Cliente {

    @Id
    private Long id;
    private String nome;
    private String email;

    /**
     * JPA uses the no-argument constructor to build instances when loading rows.
     */
    public Cliente() {
    }

    public Cliente(Long id, String nome, String email) {
        this.id = id;
        this.nome = nome;
        this.email = email;
    }

    public String getNome() {
        return nome;
    }
}
